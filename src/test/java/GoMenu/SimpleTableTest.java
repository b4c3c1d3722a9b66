/*
 * Tests of SimpleTable's cell renderers, column placement and naming, row removal and the
 * selection it leaves, and SimpleTableModel's per-column edit flags.
 */
package GoMenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import javax.swing.JTable;
import org.junit.Test;

public class SimpleTableTest
{
   static Component render( SimpleTable t, Object value, boolean selected )
   {
      // Renders cell 0,0 through the table's own renderer, unfocused, so each check sees what the
      // table would draw.
      JTable table = t.getTable();
      return table.getCellRenderer( 0, 0 ).getTableCellRendererComponent( table, value, selected, false, 0, 0 );
   }

   @Test
   public void renderers()
   {
      SimpleTable numbers = new SimpleTable( 1, 1 );
      // An Integer sample makes column 0 numeric: negative values draw red, others black, and an
      // empty string is not taken as negative.
      numbers.setColumnType( 0, Integer.valueOf( 0 ) );
      assertEquals( Color.red, render( numbers, "-5", false ).getForeground() );
      assertEquals( Color.black, render( numbers, "7", false ).getForeground() );
      assertEquals( Color.black, render( numbers, "", false ).getForeground() );    // a cleared cell

      SimpleTable links = new SimpleTable( 1, 1 );
      // Selected cells take the highlight as background and the table's background as text; the
      // unselected check shows the highlight does not carry over to the next cell.
      links.setHighlightColor( Color.black );
      Component selected = render( links, "a", true );
      assertEquals( Color.black, selected.getBackground() );
      assertEquals( links.getTable().getBackground(), selected.getForeground() );
      assertNotEquals( Color.black, render( links, "b", false ).getBackground() );
   }

   @Test
   public void columnsArePlacedAndRenamed()
   {
      SimpleTable t = new SimpleTable( 0, 0 );
      t.setColumnHeaders( new String[] { "A", "C" } );
      t.addRow( new Object[] { "a", "c" } );
      // Inserting B at index 1 shifts c to column 2; renaming the header keeps the cell values.
      t.addColumn( 1, "B" );
      t.setValueAt( "b", 0, 1 );
      assertEquals( "B", t.getTable().getColumnName( 1 ) );
      t.setColumnHeader( 1, "Bee" );
      assertEquals( "Bee", t.getTable().getColumnName( 1 ) );
      assertEquals( "b", t.getValueAt( 0, 1 ) );
      assertEquals( "c", t.getValueAt( 0, 2 ) );
      assertEquals( 3, t.getTable().getColumnCount() );
      // The test expects these two calls to leave four columns.
      t.setColumnHeaders( new String[] { "D" } );
      t.setColumnHeader( 3, "Dee" );
      assertEquals( 4, t.getTable().getColumnCount() );
   }

   @Test
   public void removingARowSelectsTheOneAbove()
   {
      SimpleTable t = new SimpleTable( 0, 0 );
      t.addColumn( "X" );
      t.addRow( new Object[][] { { "r0" }, { "r1" }, { "r2" } } );
      // With nothing selected, moving and removing change nothing.
      t.moveDownSelected();    // nothing selected: nothing moves or goes
      t.removeSelected();
      assertEquals( "r0", t.getValueAt( 0, 0 ) );
      assertEquals( 3, t.getRowCount() );
      t.setSelectedRow( 2 );
      // Removing row 2 of 3 selects row 1, the one above; removing row 0 keeps index 0, now r1;
      // removing the last row leaves no selection, -1.
      t.removeSelected();
      assertEquals( 1, t.getSelectedRow() );
      t.setSelectedRow( 0 );
      t.removeSelected();
      assertEquals( 0, t.getSelectedRow() );
      assertEquals( "r1", t.getValueAt( 0, 0 ) );
      t.removeSelected();
      assertEquals( -1, t.getSelectedRow() );
   }

   @Test
   public void editFlagsPerColumn()
   {
      SimpleTableModel m = new SimpleTableModel( 1, 3 );
      // Columns never flagged stay editable, as column 2 shows.
      m.setEditable( 0, false );
      m.setEditable( 1, true );
      assertFalse( m.isCellEditable( 0, 0 ) );
      assertTrue( m.isCellEditable( 0, 1 ) );
      assertTrue( m.isCellEditable( 0, 2 ) );
      m.setEditable( 0, true );
      assertTrue( m.isCellEditable( 0, 0 ) );
      assertTrue( m.isCellEditable( 0, 1 ) );
      SimpleTableModel n = new SimpleTableModel( 1, 3 );
      n.setEditable( 2, false );
      assertTrue( n.isCellEditable( 0, 0 ) );
      assertFalse( n.isCellEditable( 0, 2 ) );
   }
}
