package com.netobjects.nfc.api;

import java.util.Vector;

/**
 * Stand-in for the host program's API: a page layout that keeps the objects dropped onto it.
 */
public class DLayout
{
   public Vector objects = new Vector();

   public void AddObject( DDrawPicture picture )
   {
      objects.addElement( picture );
   }
}
