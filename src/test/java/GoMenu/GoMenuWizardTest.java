/*
 * Tests of GoMenuWizard driven through Host: each drops a menu, works the wizard's controls on the
 * event thread once its dialog shows, and closes it with OK, Cancel or the close box. They cover
 * the File and External Link cards, moving, deleting and renaming selected items, the
 * button-format tab, and reopening a wizard that has already returned once.
 */
package GoMenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Arrays;
import java.util.function.Consumer;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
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
         // Posting the action event commits the typed name, as Host.addExternal does.
         w.gFileLinkAssetField.postActionEvent();
         w.gAddButton.doClick();
         w.gOKButton.doClick();
      } );
      // Registering the same path again returns the ID the wizard got for the file and counts
      // another use; the test expects that ID inside the link data and as the item's URL.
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
      // The close box ends the session with ERROR_OPTION and, like Cancel, leaves no items, no
      // button text and no icon asset.
      assertEquals( GoMenuWizard.ERROR_OPTION, host.menu.wizard.returnValue );
      assertEquals( 0, host.menu.numLinks );
      assertEquals( "", host.menu.menuButtonText );
      assertEquals( 0, host.menu.menuIconFile );
   }

   /** Shows the wizard again from the event thread and runs steps, which must close it. */
   static int reopen( GoMenuWizard w, Consumer<GoMenuWizard> steps ) throws Exception
   {
      // A one-element array lets the lambda pass showDialog's result out.
      int[] result = new int[1];
      SwingUtilities.invokeAndWait( () -> {
         // Timer actions run on the event thread; polling every 50 ms until the dialog shows lets
         // steps act on a visible dialog, and stopping the timer first keeps them from running
         // twice.
         Timer driver = new Timer( 50, null );
         driver.addActionListener( e -> {
            if( w.jDialog.isShowing() )
            {
               driver.stop();
               steps.accept( w );
            }
         } );
         driver.start();
         result[0] = w.showDialog( new Frame() );
      } );
      return result[0];
   }

   @Test
   public void reopenedWizardReturnsOnlyItsOwnChoice() throws Throwable
   {
      Host host = new Host();
      host.drop( w -> {
         Host.addExternal( w, "http://", "a.example", "A" );
         w.gOKButton.doClick();
      } );
      GoMenuWizard wizard = host.menu.wizard;
      // The second session approves with only B, and getLinkData then holds B alone, not A and B.
      assertEquals( GoMenuWizard.APPROVE_OPTION, reopen( wizard, w -> {
         Host.addExternal( w, "http://", "b.example", "B" );
         w.gOKButton.doClick();
      } ) );
      assertEquals( Arrays.asList( "http://b.example" ), wizard.getLinkData() );
      // A close box after an approved session still reports ERROR_OPTION, so the result is not
      // left over from before.
      assertEquals( GoMenuWizard.ERROR_OPTION, reopen( wizard,
            w -> w.jDialog.dispatchEvent( new WindowEvent( w.jDialog, WindowEvent.WINDOW_CLOSING ) ) ) );
   }

   @Test
   public void firstClickOnAnAddedItemSelectsIt() throws Throwable
   {
      new Host().drop( w -> {
         w.sbTree.getTree().setSelectionRow( 1 );
         w.gAddButton.doClick();
         // The test expects one selection of the newly added row to take: row selected, Delete
         // enabled, Add disabled.
         w.gSelectedLinks.setSelectedRow( 0 );
         assertEquals( 0, w.gSelectedLinks.getSelectedRow() );
         assertTrue( w.gDeleteButton.isEnabled() );
         assertFalse( w.gAddButton.isEnabled() );
         w.gCancelButton.doClick();
      } );
   }

   @Test
   public void movedDeletedAndRenamedItemsComeBackPaired() throws Throwable
   {
      Host host = new Host();
      host.drop( w -> {
         Host.addExternal( w, "http://", "a.example", "A" );
         Host.addExternal( w, "http://", "b.example", "B" );
         Host.addExternal( w, "http://", "c.example", "C" );
         w.gSelectedLinks.setSelectedRow( 2 );
         w.gMoveUpButton.doClick();      // A C B
         w.gSelectedLinks.setSelectedRow( 0 );
         w.gMoveDownButton.doClick();    // C A B
         w.gSelectedLinks.setSelectedRow( 2 );
         w.gDeleteButton.doClick();      // C A
         w.gSelectedLinks.setValueAt( "Cee", 0, 1 );
         w.gOKButton.doClick();
      } );
      // Links and names move, delete and rename together, so each URL keeps its own text: C
      // renamed Cee, then A.
      assertEquals( Arrays.asList( "http://c.example", "http://a.example" ), host.menu.wizard.getLinkData() );
      assertEquals( Arrays.asList( "Cee", "A" ), host.menu.wizard.getNameData() );
   }

   @Test
   public void externalRowSplitsIntoProtocolAndUrl() throws Throwable
   {
      new Host().drop( w -> {
         w.gLinkChooser.setSelectedItem( "External Link" );
         // Three rows with different protocols, each committed by an action event on the URL
         // field.
         String[][] links = { { "http://", "www.example.com" }, { "mailto:", "me@example.com" }, { "file:///", "tmp/a.html" } };
         for( int i = 0; i < links.length; i++ )
         {
            w.gExternalLinkProtocolChooser.setSelectedItem( links[i][0] );
            w.gExternalLinkURLField.setText( links[i][1] );
            w.gExternalLinkURLField.postActionEvent();
         }
         // An empty URL adds no row, so the count stays 3.
         w.gExternalLinkURLField.setText( "" );
         w.gExternalLinkURLField.postActionEvent();
         assertEquals( 3, w.gExternalLinks.getRowCount() );
         for( int i = 0; i < links.length; i++ )
         {
            // Resetting the chooser before each selection shows that selecting the row itself sets
            // the protocol back.
            w.gExternalLinkProtocolChooser.setSelectedItem( "(none)" );
            w.gExternalLinks.setSelectedRow( i );
            assertEquals( links[i][0], w.gExternalLinkProtocolChooser.getSelectedItem() );
            assertEquals( links[i][1], w.gExternalLinkURLField.getText() );
         }
         w.gCancelButton.doClick();
      } );
   }

   @Test
   public void buttonFormatTab() throws Throwable
   {
      new Host().drop( w -> {
         w.noButton.doClick();
         // Appearance indexes match the Button Format values: 0 Forms Button, 1 Custom Graphic, 2
         // No Button; each choice enables only its own fields.
         assertEquals( 2, w.getAppearance() );
         assertFalse( w.formsField.isEnabled() || w.customField.isEnabled() || w.graphicButton.isEnabled() );
         w.formsButton.doClick();
         assertEquals( 0, w.getAppearance() );
         assertTrue( w.formsField.isEnabled() && !w.customField.isEnabled() && !w.graphicButton.isEnabled() );
         w.customButton.doClick();
         assertEquals( 1, w.getAppearance() );
         assertTrue( !w.formsField.isEnabled() && w.customField.isEnabled() && w.graphicButton.isEnabled() );

         // pick an image in the image dialog once it shows
         Timer pick = new Timer( 50, null );
         // The timer starts before the click because the click opens the file chooser; it finds
         // the showing dialog whose content is a JFileChooser, picks go.gif from the wizard's
         // codebase and approves it.
         pick.addActionListener( e -> {
            for( Window win : Window.getWindows() )
            {
               if( win.isShowing() && win instanceof JDialog && ( (JDialog) win ).getContentPane().getComponent( 0 ) instanceof JFileChooser )
               {
                  pick.stop();
                  JFileChooser chooser = (JFileChooser) ( (JDialog) win ).getContentPane().getComponent( 0 );
                  chooser.setSelectedFile( new File( w.codebase, "go.gif" ) );
                  chooser.approveSelection();
               }
            }
         } );
         pick.start();
         w.graphicButton.doClick();
         // The field gets the bare file name, not the full path.
         assertEquals( "go.gif", w.customField.getText() );
         w.gCancelButton.doClick();
      } );
   }
}
