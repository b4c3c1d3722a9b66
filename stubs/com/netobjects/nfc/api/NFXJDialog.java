package com.netobjects.nfc.api;

import java.awt.Frame;
import javax.swing.JDialog;

/**
 * Stand-in for the host program's API: the host's modal dialog.
 */
public class NFXJDialog extends JDialog
{
   public NFXJDialog( Frame owner, String title )
   {
      super( owner, title, true );
   }
}
