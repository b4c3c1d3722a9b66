package com.netobjects.nfc.api;

import java.io.File;
import java.net.URL;
import java.util.Vector;

/**
 * Stand-in for the host program's API: the open site's asset registry. Asset IDs start at 1; a
 * file or page registered again shares its ID and counts one more use, and an asset is forgotten
 * when its last use is removed.
 */
public class DAssetManager
{
   /** The open site's asset manager, the one made last. */
   public static DAssetManager site;

   Vector assets = new Vector();   // asset ID n is entry n-1, null once forgotten

   static class Asset
   {
      Object target;   // a file path, a DNode or a URL
      String name;
      int uses = 1;
   }

   public DAssetManager()
   {
      site = this;
   }

   int add( Object target, String name, boolean shared )
   {
      for( int i = 0; shared && i < assets.size(); i++ )
      {
         Asset a = (Asset) assets.elementAt( i );
         if( a != null && target.equals( a.target ) )
         {
            a.uses++;
            return i + 1;
         }
      }
      Asset a = new Asset();
      a.target = target;
      a.name = name;
      assets.addElement( a );
      return assets.size();
   }

   Asset get( int id )
   {
      return ( id < 1 || id > assets.size() ) ? null : (Asset) assets.elementAt( id - 1 );
   }

   public int AddAsset( String file, String type, String name )
   {
      return add( file, name, true );
   }

   public int AddAsset( DNode page )
   {
      return add( page, "", true );
   }

   public int createExternalLinkAsset( URL url, String name )
   {
      return add( url, name, false );
   }

   public void RemoveAsset( int id )
   {
      Asset a = get( id );
      if( a != null && --a.uses == 0 )
         assets.setElementAt( null, id - 1 );
   }

   /** Where a published page reaches the asset; files are published beside the pages. */
   public String GetAssetRelativeLocation( int id, int context, int flag )
   {
      Asset a = get( id );
      if( a == null )
         return "";
      if( a.target instanceof DNode )
         return ( (DNode) a.target ).getNodeName().toLowerCase().replace( ' ', '_' ) + ".html";
      if( a.target instanceof URL )
         return a.target.toString();
      return new File( (String) a.target ).getName();
   }

   public String GetAssetName( int id )
   {
      Asset a = get( id );
      if( a == null )
         return "";
      if( !a.name.equals( "" ) )
         return a.name;
      if( a.target instanceof DNode )
         return ( (DNode) a.target ).getNodeName();
      return GetAssetRelativeLocation( id, 0, 0 );
   }
}
