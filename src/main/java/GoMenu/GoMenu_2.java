package GoMenu;

import com.netobjects.nfc.api.CStringArray;
import com.netobjects.nfc.api.ComponentApp;
import com.netobjects.nfc.api.DAssetManager;
import com.netobjects.nfc.api.DDrawPicture;
import com.netobjects.nfc.api.DLayout;
import com.netobjects.nfc.api.DMessageBox;
import com.netobjects.nfc.api.DRect;
import com.netobjects.nfc.api.IDInspector;
import com.netobjects.nfx.sitebrowser.SiteBrowser;
import com.netobjects.nfx.util.ComponentExceptionHandler;
import javax.swing.UIManager;

import java.net.URL;
import java.util.Vector;

/**
 * Component app that publishes a drop-down menu of links. Item i has its text in linkNames and its
 * asset ID, as a decimal string or "", in linkURLs. numLinks is the count used to bound both.
 */
public class GoMenu_2 extends ComponentApp
{
   transient DMessageBox mbox = new DMessageBox(); 
   private static transient String windowsClassName = "javax.swing.plaf.windows.WindowsLookAndFeel";
   transient ComponentExceptionHandler dmHandler = new ComponentExceptionHandler(null);

   int       numLinks;
   Vector    linkNames;
   Vector    linkTemp;
   Vector    linkURLs;
   String    menuButtonText;
   int       menuIconFile;
   /**
    * 0 is a forms button with text, 1 is a custom graphic, and 2 is no button. These match the
    * order of the "Button Format" set in onInspect.
    */
   int       componentAppearance;
   /**
    * Upper bound for the "Number of Items" setter; onInstall sets it to 50.
    */
   int       MaxLinks;

   transient GoMenuWizard wizard;

   // runtime variables
   DAssetManager assetMan;
   IDInspector   spect;
   DDrawPicture  theComponent;
   String        codebase;


   /**
    * Releases the link, default icon and button icon assets. Empty link entries are skipped
    * because they hold no asset ID, and parseInt would throw on "".
    */
   protected void onFinalize()
   {
      int i;

      // clean up all the assets we added
      for( i=0; i<numLinks; i++ )
      {
         if( !( linkURLs.elementAt(i).equals( "" ) ) )
         {
            assetMan.RemoveAsset( Integer.parseInt( (String) linkURLs.elementAt(i) ) );
         }
      }

      // look up the default icon asset and release it
      int id = assetMan.AddAsset( codebase + "go.gif",  "Image", "" );
      assetMan.RemoveAsset( id );
      assetMan.RemoveAsset( id );
      assetMan.RemoveAsset(menuIconFile);      // release the button icon asset
      assetMan.RemoveAsset(menuIconFile);
   }

   public void onCopy()
   {
   }

   /**
    * Does nothing unless fDrop is 1. Otherwise it sets up the picture, runs the wizard, and stores
    * each wizard link as an asset ID.
    */
   public void onDrop( DLayout layout, DRect r, int fDrop )
   {
      try
      {
         if( fDrop != 1 )
            return;

         theComponent = new DDrawPicture();

         codebase = theComponent.getCodeBase();
         theComponent.setImageFile( codebase + "go.gif" );
         theComponent.setUsePictureText( true );
         theComponent.setPictureText( "Go Menu" );

         int iw = r.getRight()  - r.getLeft();
         int ih = r.getBottom() - r.getTop();
         // Enforces a minimum size of 72 by 26, keeping the top-left corner. For example, a 40 by
         // 10 drop rectangle becomes 72 by 26.
         if( iw < 72 )
            iw = 72;
         if( ih < 26 )
            ih = 26;

         theComponent.SetPositionRect( r.getLeft(), r.getTop(), r.getLeft() + iw, r.getTop() + ih );
         theComponent.setStretch( 2 );

         // establish the look and feel 
         try 
         { 
            // A failure here is ignored, and the wizard opens in whatever look and feel is
            // current.
            UIManager.setLookAndFeel(windowsClassName); 
         } catch (Throwable t) {};

         // invoke the wizard 
         // first we have to create a SiteBrowser for it 
         SiteBrowser sb = new SiteBrowser( codebase, codebase, dmHandler ); 
         sb.setBackground( java.awt.Color.white ); 
         wizard = new GoMenuWizard( "Go Menu", dmHandler, sb, codebase, assetMan );
         // Only APPROVE_OPTION takes the wizard's data. On any other result the component keeps
         // the empty state from onInstall.
         if( GoMenuWizard.APPROVE_OPTION == wizard.showDialog( new java.awt.Frame() ) )
         {
            // linkTemp and linkNames are parallel: entry i of each describes the same item.
            linkTemp       = wizard.getLinkData();
            linkNames      = wizard.getNameData();
            for( int i=0; i < linkNames.size(); i++ )
            {
               String sTemp = (String) linkTemp.elementAt( i ); 
               // For the three marked forms, the text between the last "(" and the last ")" is an
               // existing asset ID and is stored as is. For example, "x......internal(12)" stores
               // "12".
               if( sTemp.lastIndexOf( "......internal(" ) != -1 ) 
               { 
                  // if assetID of an internal file, we don't need to create a new asset. Just use
                  // the assetID.
                  linkURLs.addElement( sTemp.substring( sTemp.lastIndexOf( "(" )+1, sTemp.lastIndexOf( ")" ) ) );
               } 
               else if( sTemp.lastIndexOf( "......smart(" ) != -1 )
               { 
                  // assetID of a file associated with a smart icon. Don't create a new asset.
                  linkURLs.addElement( sTemp.substring( sTemp.lastIndexOf( "(" )+1, sTemp.lastIndexOf( ")" ) ) );
               } 
               else if( sTemp.lastIndexOf( "......file(" ) != -1 )
               { 
                  // assetID of a local file. Don't create a new asset.
                  linkURLs.addElement( sTemp.substring( sTemp.lastIndexOf( "(" )+1, sTemp.lastIndexOf( ")" ) ) );
               } 
               else
               { 
                  // this is a URL, so get it as a String and create a new asset
                  try
                  {
                     String s = (String) linkNames.elementAt(i); 
                     // A malformed URL gives this item an empty link, which keeps linkURLs
                     // parallel to linkNames.
                     URL u = new URL( (String) linkTemp.elementAt( i ) ); 
                     // this is looking at the linkTemp vector
                     linkURLs.addElement( Integer.toString( assetMan.createExternalLinkAsset( u, s ) ) );
                  }
                  catch( java.net.MalformedURLException e ) { linkURLs.addElement( "" ); };
               } 
            } 
            numLinks = linkNames.size();
            componentAppearance = wizard.getAppearance();
            menuButtonText = wizard.getButtonText();
            // The chosen button graphic is registered as an Image asset; onFinalize releases it.
            menuIconFile = assetMan.AddAsset( wizard.getButtonGraphic(), "Image", "" );
         }
      }
      catch( Throwable t )
      {
         if( dmHandler != null )
         {
            dmHandler.handleException( t );
         }
      }

      // Attach the component to the layout -- this must always be done.
      layout.AddObject( theComponent );
   }

   protected void onImport()
   {
   }

   /**
    * Property order is: format, then the format-specific field (none for format 2), then count,
    * then a URL and text pair per item numbered from 1. These names must match the strings tested
    * in PropertyListener.
    */
   public void onInspect( CStringArray Names, CStringArray Types )
   {
      int i;

      Names.Set( "Button Format" );
      Types.Set( "Set(Forms Button|Custom Graphic|No Button)" );

      if( componentAppearance == 0 )
      {
         Names.Set( "Button Text" );
         Types.Set( "String" );
      }
      else if( componentAppearance == 1 )
      {
         Names.Set( "Button Image" );
         Types.Set( "Image" );
      }


      Names.Set( "Number of Items" );
      Types.Set( "Collection" );

      for( i=0; i < numLinks; i++ )
      {
         Names.Set( "URL for Item "  + Integer.toString( i+1 ) );
         Types.Set( "Link" );
         Names.Set( "Text for Item " + Integer.toString( i+1 ) );
         Types.Set( "String" );
      }
   }

   public String onInstall( DAssetManager cam, String codeBase )
   {
      // Initialize the component data and return the default application name.

      componentAppearance = 0;
      linkNames = new Vector();
      linkURLs = new Vector();
      numLinks = 0;
      MaxLinks = 50;
      menuButtonText = "";


      // Kept for onDrop, onFinalize and PropertyListener, which all use the asset manager.
      assetMan = cam;

      return( "Go Menu" );
   }

   /**
    * The picture's IMG tag is opened inside an HTML comment, and the "-->" at the start of the
    * after-text closes it. The page then shows only the form and script.
    */
   public void onPublish( DAssetManager asm, int context )
   {
      int i;
      String select = "Select a link";

      // comment out the IMG tag generated for the picture
      theComponent.setHTMLBefore( "<!-- Comment out Fusion's HTML IMG tag" );
      String formName = "GMForm";
      {        // just make sure the formName contains a unique ID
         // With a name like "GoMenu.GoMenu_2@1a2b" the form becomes "GMForm1a2b". This gives
         // several menus on one page separate form and function names.
         String gmThis = this.toString();     // starts with a package and class name followed by an '@'
         gmThis = gmThis.substring( gmThis.lastIndexOf( "@" ) + 1 );
         formName = formName + gmThis;
      }

      String script = "<FORM NAME=\"" + formName + "\"";

      if( componentAppearance == 1 )
         script = script + " ONSUBMIT=\""  + formName + "Link()\" language=\"JavaScript\">";
      else
         script = script + ">";

      script = script + "<SELECT NAME=\"GoMenu\"";

      if( componentAppearance == 2 )
         script = script + " ONCHANGE=\"" + formName + "Link()\" language=\"JavaScript\">";
      else
         script = script + ">";

      // The first option has an empty value, which the script ignores.
      script = script + "<OPTION SELECTED VALUE>" + select;

      for( i = 0; i < numLinks; i++ )
      {
         String linkVal = (String) linkURLs.elementAt( i );

         // turn the asset ID into a relative URL.
         if( !linkVal.equals( "" ) )
            linkVal = asm.GetAssetRelativeLocation( Integer.parseInt( linkVal ), context, 1 );

         script = script + "<OPTION VALUE=\"" + linkVal + "\">" + linkNames.elementAt( i );
      }
      script = script + "</SELECT>";

      if( componentAppearance == 0 )
      {
         script = script + "<INPUT TYPE=\"BUTTON\" VALUE=\"" + menuButtonText + "\"";
         script = script + " ONCLICK=\""  + formName + "Link()\" language=\"JavaScript\">";
      }
      else if ( componentAppearance == 1 )
      {
         script = script + "<A HREF=\"#\" ONCLICK=\"" + formName + "Link(); return(false)\">";
         script = script + "<INPUT TYPE=IMAGE SRC=\"" + asm.GetAssetRelativeLocation( menuIconFile, context, 1 ) + "\" ALT=\"GO\" BORDER=0></A>";
      }
      script = script + "</FORM>";

      // Does nothing for an empty value. Inside frames, values containing "://" load into the top
      // window's "body" frame and others load into the top window. Afterwards the menu resets to
      // the first option.
      script = script + "<script language=\"JavaScript\">function " + formName + "Link(){ var a = document." + formName + ".GoMenu.options[document." + formName + ".GoMenu.selectedIndex].value +\"\"; if(a != ''){ if(parent!=self){ var f = self; while(f!=window.top){ f = f.parent; } if(a.indexOf(\"://\")!=-1){ f.body.window.location.href = a;}else{ window.top.location.href = a; } }else{ window.top.location.href = a; } document." + formName + ".GoMenu.selectedIndex=0; } }</script>";

      theComponent.setHTMLAfter( "--> " + script );  // comment out our script
   }

   public void onUnInstall( DAssetManager cam )
   {
      // No action is required here.
   }

   /**
    * When Get is 1 this returns the named property as a string. Otherwise it stores Value. Item
    * properties are numbered from 1 and map to index i, and sets and unknown names return "".
    */
   public String PropertyListener( String Event, String Value, int Get, int propIndex, IDInspector insp )
   {
      if( Get == 1 )
      {
         int i;

         if( Event.compareTo( "Number of Items" ) == 0 )
            return( Integer.toString( numLinks ) );
         if( Event.compareTo( "Button Format" ) == 0 )
            return( Integer.toString( componentAppearance ) );
         if( componentAppearance == 0 )
         {
            if( Event.compareTo( "Button Text" ) == 0 )
            {
               return( new String( menuButtonText ) );
            }
         }
         else if( componentAppearance == 1 )
         {
            if( Event.compareTo( "Button Image" ) == 0 )
            {
               return( Integer.toString( menuIconFile ) );
            }
         }

         for( i=0; i<numLinks; i++ )
         {
            if( Event.compareTo( new String( "Text for Item " + Integer.toString( i+1 ) ) ) == 0 )
            {
               // Raising the count does not grow the vectors. Each read appends one "" so
               // elementAt(i) has an entry.
               if( linkNames.size() < numLinks )
               {
                  linkNames.addElement( "" );
               }
               return( new String( (String) linkNames.elementAt( i ) ) );
            }
            if( Event.compareTo( new String( "URL for Item " + Integer.toString( i + 1 ) ) ) == 0 )
            {
               if( linkURLs.size() < numLinks )
               {
                  linkURLs.addElement( "" );
               }
               return( new String( (String) linkURLs.elementAt( i ) ) );
            }
         }
      }
      else          // Set
      {
         if( Event.compareTo( "Number of Items" ) == 0 )
         {
            int i, newNumLinks;
            // Value must be decimal and is clamped to 0..MaxLinks. For example, "75" becomes 50
            // and "-3" becomes 0.
            newNumLinks = Integer.parseInt( Value, 10 );
            if( newNumLinks < 0 )
               newNumLinks = 0;
            if( newNumLinks > MaxLinks )
               newNumLinks = MaxLinks;

            // delete any elements past the new number of links
            for( i = numLinks - 1; i >= newNumLinks; i-- )
            {
               if( !( linkNames.elementAt( i ).equals( "" ) ) )
                  linkNames.removeElementAt( i );
               if( !( linkURLs.elementAt( i ).equals( "" ) ) )
                  linkURLs.removeElementAt( i );
            }
            numLinks = newNumLinks;
         }
         else if( Event.compareTo( "Button Format" ) == 0 )
         {
            componentAppearance = Integer.parseInt( Value, 10 );
         }
         else
         {
            if( componentAppearance == 0 )
            {
               if( Event.compareTo( "Button Text" ) == 0 )
               {
                  menuButtonText = new String( Value );
               }
            }
            else if( componentAppearance == 1 )
            {
               if( Event.compareTo( "Button Image" ) == 0 )
               {
                  menuIconFile = Integer.parseInt( Value, 10 );
               }
            }

            int i;
            for( i=0; i<numLinks; i++ )
            {
               // A null Value is stored as "".
               if( Value == null )
                  Value = new String( "" );

               if( Event.compareTo( new String( "Text for Item "  + Integer.toString( i+1 ) ) ) == 0 )
               {
                  linkNames.setElementAt( Value, i );
               }
               if( Event.compareTo( new String( "URL for Item " + Integer.toString( i+1 ) ) ) == 0 )
               {
                  linkURLs.setElementAt( Value, i );
                  // An item given a link but no text takes the asset's name as its text. This
                  // needs the URL value to be a decimal asset ID; a cleared link ("") is skipped.
                  if( ( linkNames.elementAt( i ).equals( "" ) ) && !Value.equals( "" ) )
                  {
                     linkNames.setElementAt( assetMan.GetAssetName( Integer.parseInt( (String) linkURLs.elementAt( i ) ) ), i );
                  }
               }
            }
         }
      }
      // Runs after both gets and sets.
      if( insp != null )
      {
         // let the inspector update itself
         insp.OnPropertyChanged( -1 );
      }
      return( "" );
   }
}
