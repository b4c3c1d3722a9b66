package com.netobjects.nfc.api;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Stand-in for the host program's API: the host's image picker. The chosen image is registered
 * with the open site's asset manager.
 */
public class NImageDialog
{
   /** Returns the chosen image's asset ID, or 0, which no asset has, when the user cancels. */
   public int show()
   {
      JFileChooser chooser = new JFileChooser();
      chooser.setFileFilter( new FileNameExtensionFilter( "Images", "gif", "jpg", "jpeg", "png" ) );
      if( chooser.showOpenDialog( null ) != JFileChooser.APPROVE_OPTION )
         return 0;
      return DAssetManager.site.AddAsset( chooser.getSelectedFile().getPath(), "Image", "" );
   }
}
