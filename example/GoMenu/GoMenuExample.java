package GoMenu;

import com.netobjects.nfc.api.CStringArray;
import com.netobjects.nfc.api.DAssetManager;
import com.netobjects.nfc.api.DDrawPicture;
import com.netobjects.nfc.api.DLayout;
import com.netobjects.nfc.api.DRect;

/**
 * Example host: plays the host program's part. It installs a Go Menu and drops it onto a page,
 * which opens the wizard; then it sets each Name=Value argument as the property sheet would,
 * prints the property sheet and the published HTML, finalizes the component and exits.
 */
public class GoMenuExample
{
   public static void main( String[] args )
   {
      DAssetManager assets = new DAssetManager();
      GoMenu_2 menu = new GoMenu_2();
      DLayout layout = new DLayout();
      menu.onInstall( assets, new DDrawPicture().getCodeBase() );
      menu.onDrop( layout, new DRect( 10, 10, 82, 36 ), 1 );

      for( int i = 0; i < args.length; i++ )
      {
         int eq = args[i].indexOf( '=' );
         menu.PropertyListener( args[i].substring( 0, eq ), args[i].substring( eq + 1 ), 0, 0, null );
      }

      CStringArray names = new CStringArray();
      menu.onInspect( names, new CStringArray() );
      for( int i = 0; i < names.size(); i++ )
      {
         String name = (String) names.elementAt( i );
         System.out.println( name + " = " + menu.PropertyListener( name, null, 1, i, null ) );
      }

      menu.onPublish( assets, 1 );
      DDrawPicture picture = (DDrawPicture) layout.objects.elementAt( 0 );
      System.out.println( picture.htmlBefore );
      System.out.println( picture.htmlAfter );
      menu.onFinalize();
      System.exit( 0 );
   }
}
