/*
 * Tests of GoMenu_2 driven through Host, which plays the host program. The wizard picks links on
 * drop, PropertyListener reads and writes them as the property sheet, onPublish writes the form
 * HTML for each button format, and onFinalize gives assets back. Expected asset IDs come from
 * registering the same file or page again, since DAssetManager hands a repeated path or page its
 * existing ID.
 */
package GoMenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.netobjects.nfc.api.CStringArray;
import com.netobjects.nfc.api.DDrawPicture;
import com.netobjects.nfc.api.DNode;
import com.netobjects.nfc.api.DRect;

import java.util.Arrays;
import java.util.Vector;
import org.junit.Test;

public class GoMenuTest
{
   /** A menu dropped with one external link picked in the wizard. */
   static Host withExampleLink() throws Throwable
   {
      // Drops a fresh menu and approves one external link, so later steps publish or finalize a
      // menu holding one asset-backed item.
      Host host = new Host();
      host.drop( w -> {
         Host.addExternal( w, "http://", "www.example.com", "Example" );
         w.gOKButton.doClick();
      } );
      return host;
   }

   @Test
   public void externalLinkPickedInTheWizardIsPublished() throws Throwable
   {
      Host host = withExampleLink();
      String html = host.publish();
      // An external asset's location is the URL's text, so protocol and address come back joined
      // as the option value; the default format 0 adds a Forms button.
      assertTrue( html, html.contains( "<OPTION VALUE=\"http://www.example.com\">Example<" ) );
      assertTrue( html, html.contains( "<INPUT TYPE=\"BUTTON\" VALUE=\"Go\"" ) );

      // a link typed with no protocol is no URL: its item stays, with no link
      host = new Host();
      host.drop( w -> {
         Host.addExternal( w, "(none)", "www.example.com", "Bare" );
         Host.addExternal( w, "http://", "www.example.org", "Org" );
         w.gOKButton.doClick();
      } );
      html = host.publish();
      // The test expects the item with no protocol written with an empty VALUE, and the item after
      // it written as usual, in pick order.
      assertTrue( html, html.contains( "<OPTION VALUE=\"\">Bare<OPTION VALUE=\"http://www.example.org\">Org<" ) );
   }

   @Test
   public void dropStoresThePickedPagesAssetIds() throws Throwable
   {
      Host host = new Host();
      host.drop( new DRect( 5, 6, 45, 16 ), w -> {
         w.sbTree.getTree().setSelectionRow( 3 );    // Widgets
         w.gAddButton.doClick();
         w.gLinkChooser.setSelectedItem( "Smart Link" );
         w.gSmartLinks.setSelectedRow( 0 );          // Home
         w.gAddButton.doClick();
         w.gOKButton.doClick();
      } );
      // DNode() is the page marked current in the site outline; the test relies on Widgets being
      // its first child.
      DNode products = new DNode();
      // AddAsset on an already registered page returns its existing ID and counts one more use, so
      // this gives the ID the wizard stored, as a decimal string.
      assertEquals( Integer.toString( host.assets.AddAsset( products.getFirstChildNode() ) ), host.get( "URL for Item 1" ) );
      assertEquals( "Widgets", host.get( "Text for Item 1" ) );
      assertEquals( Integer.toString( host.assets.AddAsset( products.getHomeNode() ) ), host.get( "URL for Item 2" ) );
      assertEquals( "Home", host.get( "Text for Item 2" ) );
      DDrawPicture picture = (DDrawPicture) host.layout.objects.elementAt( 0 );
      // The picture keeps the drop's top-left, and the test expects a fixed 72 by 26 size whatever
      // rectangle was dropped: 5+72=77, 6+26=32.
      assertEquals( Arrays.asList( 5, 6, 77, 32 ), Arrays.asList( picture.left, picture.top, picture.right, picture.bottom ) );

      Host other = new Host();
      // With a last argument of 0 the test expects onDrop to open no wizard and add nothing to the
      // layout.
      other.menu.onDrop( other.layout, new DRect( 0, 0, 100, 40 ), 0 );
      assertNull( other.menu.wizard );
      assertTrue( other.layout.objects.isEmpty() );
   }

   @Test
   public void cancelKeepsTheInstalledStateAndListenersHearTheChoice() throws Throwable
   {
      Vector heard = new Vector();
      Host host = new Host();
      host.drop( w -> {
         w.addActionListener( e -> heard.addElement( e.getActionCommand() ) );
         Host.addExternal( w, "http://", "www.example.com", "Example" );
         w.gCancelButton.doClick();
      } );
      // After Cancel the test expects no items, no button text and no icon asset, though a link
      // was added; an approved drop gives menuIconFile an asset, as the finalize test reads.
      assertEquals( 0, host.menu.numLinks );
      assertEquals( "", host.menu.menuButtonText );
      assertEquals( 0, host.menu.menuIconFile );
      new Host().drop( w -> {
         w.addActionListener( e -> heard.addElement( e.getActionCommand() ) );
         w.gOKButton.doClick();
      } );
      // One action command per session, in order; the Vector equals the List element by element.
      assertEquals( Arrays.asList( "CancelSelection", "ApproveSelection" ), heard );
   }

   @Test
   public void inspectListsThePropertiesOfEachFormat()
   {
      Host host = new Host();
      // With one item, each format lists exactly one URL and one Text property.
      host.set( "Number of Items", "1" );
      String[] field = { "Button Text", "Button Image" };
      String[] fieldType = { "String", "Image" };
      for( int format = 0; format < 3; format++ )
      {
         host.set( "Button Format", Integer.toString( format ) );
         CStringArray names = new CStringArray(), types = new CStringArray();
         host.menu.onInspect( names, types );
         Vector wantNames = new Vector( Arrays.asList( "Button Format", "Number of Items", "URL for Item 1", "Text for Item 1" ) );
         Vector wantTypes = new Vector( Arrays.asList( "Set(Forms Button|Custom Graphic|No Button)", "Collection", "Link", "String" ) );
         // Formats 0 and 1 insert their own field right after Button Format: Button Text of type
         // String, or Button Image of type Image; format 2 inserts none.
         if( format < 2 )
         {
            wantNames.insertElementAt( field[format], 1 );
            wantTypes.insertElementAt( fieldType[format], 1 );
         }
         assertEquals( wantNames, names );
         assertEquals( wantTypes, types );
      }
   }

   @Test
   public void propertySheetGetsAndSets()
   {
      Host host = new Host();
      host.set( "Button Text", "Jump" );
      host.set( "Button Format", "1" );
      host.set( "Button Image", "7" );
      assertEquals( "1", host.get( "Button Format" ) );
      assertEquals( "7", host.get( "Button Image" ) );
      // Button Text set under format 0 survives a switch to format 1 and back, so each format's
      // value is kept apart.
      host.set( "Button Format", "0" );
      assertEquals( "Jump", host.get( "Button Text" ) );

      host.set( "Number of Items", "75" );
      // A count of 75 is held to 50; matching through the newline keeps a longer number from
      // passing. A negative count reads back as 0.
      assertTrue( host.sheet().contains( "Number of Items=50\n" ) );
      host.set( "Number of Items", "-3" );
      assertEquals( "0", host.get( "Number of Items" ) );

      host.set( "Number of Items", "2" );
      // Reads the sheet once at two items, as the host would after the count changes, before item
      // properties are set.
      host.sheet();
      int logo = host.assets.AddAsset( "/tmp/art/logo.gif", "Image", "Logo" );
      host.set( "URL for Item 1", Integer.toString( logo ) );
      host.set( "Text for Item 2", "Two" );
      host.set( "URL for Item 2", Integer.toString( logo ) );
      // Pointing item 1 at the logo while its text is empty fills the text with the asset's name,
      // Logo; item 2's own text, Two, is kept.
      assertTrue( host.sheet().endsWith( "URL for Item 1=" + logo + "\nText for Item 1=Logo\nURL for Item 2=" + logo + "\nText for Item 2=Two\n" ) );
      host.set( "Number of Items", "1" );
      // Lowering the count to 1 drops item 2 from the sheet and leaves item 1 as it was.
      assertTrue( host.sheet().endsWith( "Number of Items=1\nURL for Item 1=" + logo + "\nText for Item 1=Logo\n" ) );
      host.set( "Text for Item 1", "" );
      host.set( "URL for Item 1", "" );
      assertTrue( host.sheet().endsWith( "Number of Items=1\nURL for Item 1=\nText for Item 1=\n" ) );
   }

   @Test
   public void publishWritesEachButtonFormat() throws Throwable
   {
      Host host = new Host();
      host.drop( w -> {
         w.sbTree.getTree().setSelectionRow( 1 );    // About
         w.gAddButton.doClick();
         w.gOKButton.doClick();
      } );
      // The form name is GMForm plus the menu's hash code in hex, tying form and function names to
      // this menu instance.
      String form = "GMForm" + Integer.toHexString( host.menu.hashCode() );
      String html = host.publish();
      // htmlBefore opens an HTML comment that htmlAfter closes, so the picture the host writes
      // between them is hidden on the published page.
      assertTrue( ( (DDrawPicture) host.layout.objects.elementAt( 0 ) ).htmlBefore.startsWith( "<!--" ) );
      // About publishes as about.html: DAssetManager lowercases the page name, turns spaces into
      // underscores and adds .html.
      assertTrue( html, html.startsWith( "--> <FORM NAME=\"" + form + "\"><SELECT NAME=\"GoMenu\"><OPTION SELECTED VALUE>Select a link<OPTION VALUE=\"about.html\">About</SELECT>" ) );
      assertTrue( html, html.contains( "<INPUT TYPE=\"BUTTON\" VALUE=\"Go\" ONCLICK=\"" + form + "Link()\"" ) );
      assertTrue( html, html.contains( "function " + form + "Link()" ) );

      host.set( "Button Format", "1" );
      html = host.publish();
      assertTrue( html, html.contains( "<FORM NAME=\"" + form + "\" ONSUBMIT=\"" + form + "Link()\"" ) );
      // Format 1 submits through an image input showing the icon asset goIcon.gif; format 2 jumps
      // on change and writes no input.
      assertTrue( html, html.contains( "<INPUT TYPE=IMAGE SRC=\"goIcon.gif\"" ) );

      host.set( "Button Format", "2" );
      html = host.publish();
      assertTrue( html, html.contains( "<SELECT NAME=\"GoMenu\" ONCHANGE=\"" + form + "Link()\"" ) );
      assertFalse( html, html.contains( "<INPUT" ) );
   }

   @Test
   public void finalizeReleasesTheLinkAndIconAssets() throws Throwable
   {
      Host host = withExampleLink();
      int link = Integer.parseInt( host.get( "URL for Item 1" ) );
      // Before finalize the link resolves to its URL and the icon to goIcon.gif; afterwards both
      // are empty, which DAssetManager returns only once an ID's last use is removed.
      assertEquals( "http://www.example.com", host.assets.GetAssetRelativeLocation( link, 1, 1 ) );
      assertEquals( "goIcon.gif", host.assets.GetAssetRelativeLocation( host.menu.menuIconFile, 1, 1 ) );
      host.menu.onFinalize();
      assertEquals( "", host.assets.GetAssetRelativeLocation( link, 1, 1 ) );
      assertEquals( "", host.assets.GetAssetRelativeLocation( host.menu.menuIconFile, 1, 1 ) );
   }
}
