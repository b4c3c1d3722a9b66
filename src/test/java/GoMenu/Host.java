package GoMenu;

import com.netobjects.nfc.api.CStringArray;
import com.netobjects.nfc.api.DAssetManager;
import com.netobjects.nfc.api.DDrawPicture;
import com.netobjects.nfc.api.DLayout;
import com.netobjects.nfc.api.DRect;

import java.lang.reflect.InvocationTargetException;
import java.util.function.Consumer;
import javax.swing.SwingUtilities;

/**
 * Test helper that plays the host around one installed GoMenu_2, and drives its wizard from a
 * helper thread while onDrop waits for it.
 */
class Host
{
   DAssetManager assets = new DAssetManager();
   GoMenu_2 menu = new GoMenu_2();
   DLayout layout = new DLayout();

   Host()
   {
      menu.onInstall( assets, "" );
   }

   /**
    * Drops the menu from the event thread, as a Swing host does; steps run on the event thread
    * once the wizard shows, and must close it.
    */
   void drop( DRect r, Consumer<GoMenuWizard> steps ) throws Throwable
   {
      Throwable[] failure = new Throwable[1];
      Thread driver = new Thread( () -> {
         try
         {
            while( menu.wizard == null || menu.wizard.jDialog == null || !menu.wizard.jDialog.isShowing() )
               Thread.sleep( 20 );
            SwingUtilities.invokeAndWait( () -> steps.accept( menu.wizard ) );
         }
         catch( InvocationTargetException e )
         {
            failure[0] = e.getCause();
            menu.wizard.dispose();
         }
         catch( InterruptedException e ) {}
      } );
      driver.start();
      SwingUtilities.invokeAndWait( () -> menu.onDrop( layout, r, 1 ) );
      driver.join();
      if( failure[0] != null )
         throw failure[0];
   }

   void drop( Consumer<GoMenuWizard> steps ) throws Throwable
   {
      drop( new DRect( 10, 10, 100, 40 ), steps );
   }

   /** The published HTML after the picture's IMG tag. */
   String publish()
   {
      menu.onPublish( assets, 1 );
      return ( (DDrawPicture) layout.objects.elementAt( 0 ) ).htmlAfter;
   }

   String get( String name )
   {
      return menu.PropertyListener( name, null, 1, 0, null );
   }

   void set( String name, String value )
   {
      menu.PropertyListener( name, value, 0, 0, null );
   }

   /** Reads the property sheet in onInspect's order, as the host shows it, as Name=Value lines. */
   String sheet()
   {
      CStringArray names = new CStringArray();
      menu.onInspect( names, new CStringArray() );
      String s = "";
      for( int i = 0; i < names.size(); i++ )
         s = s + names.elementAt( i ) + "=" + get( (String) names.elementAt( i ) ) + "\n";
      return s;
   }

   /** Adds an external link through the External Link card, as a user types it. */
   static void addExternal( GoMenuWizard w, String protocol, String url, String name )
   {
      w.gLinkChooser.setSelectedItem( "External Link" );
      w.gExternalLinkProtocolChooser.setSelectedItem( protocol );
      w.gExternalLinkURLField.setText( url );
      w.gExternalLinkAssetField.setText( name );
      w.gExternalLinkAssetField.postActionEvent();
      w.gAddButton.doClick();
   }
}
