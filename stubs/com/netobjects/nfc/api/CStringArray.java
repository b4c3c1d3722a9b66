package com.netobjects.nfc.api;

import java.util.Vector;

/**
 * Stand-in for the host program's API: a list of strings that a component fills with Set and
 * the host reads back in order.
 */
public class CStringArray extends Vector
{
   public void Set( String s )
   {
      addElement( s );
   }
}
