package com.netobjects.nfc.api;

import java.io.File;

/**
 * Stand-in for the host program's API: a picture on a page layout. It keeps what the component
 * sets for the host to read. The component's files are in the folder named by the setting
 * gomenu.codebase, by default the folder where the component's art ships.
 */
public class DDrawPicture
{
   public String imageFile, pictureText, htmlBefore, htmlAfter;
   public boolean usePictureText;
   public int left, top, right, bottom, stretch;

   public String getCodeBase()
   {
      return new File( System.getProperty( "gomenu.codebase", "src/main/resources/GoMenu" ) ).getAbsolutePath() + File.separator;
   }

   public void setImageFile( String file )     { imageFile = file; }
   public void setUsePictureText( boolean use ) { usePictureText = use; }
   public void setPictureText( String text )   { pictureText = text; }
   public void setStretch( int mode )          { stretch = mode; }
   public void setHTMLBefore( String html )    { htmlBefore = html; }
   public void setHTMLAfter( String html )     { htmlAfter = html; }

   public void SetPositionRect( int l, int t, int r, int b )
   {
      left = l;
      top = t;
      right = r;
      bottom = b;
   }
}
