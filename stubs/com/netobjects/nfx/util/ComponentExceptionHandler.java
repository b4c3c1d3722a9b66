package com.netobjects.nfx.util;

import java.awt.Component;

/**
 * Stand-in for the host program's API: reports a component's exceptions on standard error.
 */
public class ComponentExceptionHandler
{
   public ComponentExceptionHandler( Component parent )
   {
   }

   public void handleException( Throwable t )
   {
      System.err.println( t.getClass().getName() + ": " + t.getMessage() );
   }
}
