package com.netobjects.nfc.api;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Vector;

/**
 * Stand-in for the host program's API: a handle on a page of the open site. The site is read from
 * the site outline file named by the setting gomenu.site (by default stubs/site.txt): a page a
 * line, two spaces of indent a level, the current page marked with a '*' before its name.
 */
public class DNode
{
   static Vector names;      // the site's pages in outline order
   static Vector levels;     // and their levels, as Integers
   static int current;       // the page marked '*'
   int index;

   /** The current page. */
   public DNode()
   {
      if( names == null )
         load();
      index = current;
   }

   DNode( int i )
   {
      index = i;
   }

   static void load()
   {
      names = new Vector();
      levels = new Vector();
      try( BufferedReader in = new BufferedReader( new FileReader( System.getProperty( "gomenu.site", "stubs/site.txt" ) ) ) )
      {
         String line;
         while( ( line = in.readLine() ) != null )
         {
            String name = line.trim();
            if( name.equals( "" ) )
               continue;
            if( name.startsWith( "*" ) )
            {
               current = names.size();
               name = name.substring( 1 ).trim();
            }
            levels.addElement( Integer.valueOf( line.indexOf( line.trim() ) / 2 ) );
            names.addElement( name );
         }
      }
      catch( IOException e )
      {
         throw new UncheckedIOException( e );
      }
   }

   int level( int i )
   {
      return ( (Integer) levels.elementAt( i ) ).intValue();
   }

   /** The first page at level l going by step from this one, or null once a page above l is passed. */
   DNode find( int step, int l )
   {
      for( int i = index + step; i >= 0 && i < names.size() && level( i ) >= l; i += step )
      {
         if( level( i ) == l )
            return new DNode( i );
      }
      return null;
   }

   public DNode getHomeNode()             { return new DNode( 0 ); }
   public DNode getParentNode()           { return find( -1, level( index ) - 1 ); }
   public DNode getNextSiblingNode()      { return find( 1, level( index ) ); }
   public DNode getPreviousSiblingNode()  { return find( -1, level( index ) ); }
   public DNode getFirstChildNode()       { return find( 1, level( index ) + 1 ); }

   public String getNodeName()
   {
      return (String) names.elementAt( index );
   }

   public String toString()
   {
      return getNodeName();
   }

   public boolean equals( Object o )
   {
      return o instanceof DNode && ( (DNode) o ).index == index;
   }

   public int hashCode()
   {
      return index;
   }
}
