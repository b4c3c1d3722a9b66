package GoMenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.WindowEvent;
import org.junit.Test;

public class GoMenuWizardTest
{
   @Test
   public void fileLinkIsRegisteredAndTagged() throws Throwable
   {
      Host host = new Host();
      host.drop( w -> {
         w.gLinkChooser.setSelectedItem( "File Link" );
         w.gFileLinkPath.setText( "/tmp/docs/prices.pdf" );
         w.gFileLinkAssetField.setText( "Prices" );
         w.gFileLinkAssetField.postActionEvent();
         w.gAddButton.doClick();
         w.gOKButton.doClick();
      } );
      int id = host.assets.AddAsset( "/tmp/docs/prices.pdf", "Image", "" );
      assertEquals( "prices.pdf......file(" + id + ")", host.menu.wizard.getLinkData().elementAt( 0 ) );
      assertEquals( "Prices", host.menu.wizard.getNameData().elementAt( 0 ) );
      assertEquals( Integer.toString( id ), host.menu.linkURLs.elementAt( 0 ) );
   }

   @Test
   public void closeBoxLeavesTheComponentAsInstalled() throws Throwable
   {
      Host host = new Host();
      host.drop( w -> {
         Host.addExternal( w, "http://", "www.example.com", "Example" );
         w.jDialog.dispatchEvent( new WindowEvent( w.jDialog, WindowEvent.WINDOW_CLOSING ) );
      } );
      assertEquals( GoMenuWizard.ERROR_OPTION, host.menu.wizard.returnValue );
      assertEquals( 0, host.menu.numLinks );
      assertEquals( "", host.menu.menuButtonText );
      assertEquals( 0, host.menu.menuIconFile );
   }

   @Test
   public void firstClickOnAnAddedItemSelectsIt() throws Throwable
   {
      new Host().drop( w -> {
         w.sbTree.getTree().setSelectionRow( 1 );
         w.gAddButton.doClick();
         w.gSelectedLinks.setSelectedRow( 0 );
         assertEquals( 0, w.gSelectedLinks.getSelectedRow() );
         assertTrue( w.gDeleteButton.isEnabled() );
         assertFalse( w.gAddButton.isEnabled() );
         w.gCancelButton.doClick();
      } );
   }
}
