package com.netobjects.nfx.util;

/**
 * Stand-in for the host program's API: an error reported to the user.
 */
public class ExternalError extends Exception
{
   public ExternalError( String message )
   {
      super( message );
   }
}
