/*
 * Builds a tree of pages from the home node by following first children and next siblings, hides
 * the root, expands all rows and reports the selected page.
 */
package com.netobjects.nfx.sitebrowser;

import com.netobjects.nfc.api.DNode;
import com.netobjects.nfx.util.ComponentExceptionHandler;

import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * Stand-in for the host program's API: the host's site browser, a tree of the open site's pages.
 */
public class SiteBrowser extends JScrollPane
{
   JTree tree;

   public SiteBrowser( String codeBase, String docBase, ComponentExceptionHandler handler )
   {
      DefaultMutableTreeNode root = new DefaultMutableTreeNode();
      addPages( root, new DNode().getHomeNode() );
      tree = new JTree( root );
      tree.setRootVisible( false );
      tree.setShowsRootHandles( true );
      for( int i = 0; i < tree.getRowCount(); i++ )
         tree.expandRow( i );
      setViewportView( tree );
   }

   static void addPages( DefaultMutableTreeNode parent, DNode page )
   {
      for( ; page != null; page = page.getNextSiblingNode() )
      {
         DefaultMutableTreeNode n = new DefaultMutableTreeNode( page );
         parent.add( n );
         addPages( n, page.getFirstChildNode() );
      }
   }

   public JTree getTree()
   {
      return tree;
   }

   public void addTreeSelectionListener( TreeSelectionListener l )
   {
      tree.addTreeSelectionListener( l );
   }

   /** The selected page, or null when none is selected. */
   public DNode getSelectedNode()
   {
      TreePath p = tree.getSelectionPath();
      return ( p == null ) ? null : (DNode) ( (DefaultMutableTreeNode) p.getLastPathComponent() ).getUserObject();
   }
}
