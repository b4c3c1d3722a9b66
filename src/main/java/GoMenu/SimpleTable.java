/*
 * Wraps a JTable in a scroll pane on a panel, backed by a SimpleTableModel so each column can be
 * made editable or read-only. Callers add headers with setColumnHeaders or addColumn, fill rows
 * with the addRow variants, and then act on the selection: moving and removing rows reselect the
 * affected row and scroll it into view. vTitle keeps header names in view order, and vData is the
 * model's row vector; setColumnHeader needs both to rebuild the model. Width and type setters take
 * view column indexes through the column model, while setEditable takes a model column index.
 */
package GoMenu;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Vector;

public class SimpleTable extends JPanel 
{
        JScrollPane	scrollPanel;
        JTable		table;
        JTableHeader	header;
        SimpleTableModel model;
        DefaultTableColumnModel columnModel;
        /**
         * Scratch reference reused by the column setters, so after a call it holds the last column
         * touched.
         */
        TableColumn TColumn; 
	Vector TVector; 
	/**
	 * Header names in view order, filled only by setColumnHeaders and addColumn(int,String), so it
	 * lines up with the view only when the table was built with zero columns.
	 */
	Vector vTitle;
	/**
	 * The model's own row vector (a Vector of row Vectors), so rows added through the model show
	 * up here too.
	 */
	Vector vData;

        public SimpleTable(int rows, int columns)
        {
		table = new JTable(rows,columns);
		// The default model that JTable builds is replaced by a SimpleTableModel of the same size.
		table.setModel(new SimpleTableModel(rows,columns));
                scrollPanel = new JScrollPane(table);
                header = table.getTableHeader();
		header.setReorderingAllowed(false);
                model = (SimpleTableModel) table.getModel();
                columnModel = (DefaultTableColumnModel) table.getColumnModel();

                setLayout(new GridLayout(1,0));
                add(scrollPanel,BorderLayout.CENTER);
		vTitle = new Vector();
		// setDataVector in setColumnHeader hands this same vector back to the model, so it stays
		// the model's row store.
		vData = model.getDataVector();
        }

        public void addColumn(String hdr)
        {
                 model.addColumn(hdr);
        }

        public void addColumn(String hdr,Vector data)
        {
                 model.addColumn(hdr,data);
        }

        public void addColumn(int col,String hdr)
        {
                 // The model appends the column at the end. The view column is then moved from the
                 // last slot to col; for example, with A B C, addColumn(1,"X") shows A X B C and
                 // vTitle becomes A X B C.
                 model.addColumn(hdr);
		 vTitle.insertElementAt(hdr,col);
		 int cl = model.getColumnCount();
		 columnModel.moveColumn(cl-1,col);
        }

        public void setColumnHeader(int col,String hdr)
        {
		// col must already exist in vTitle, or this throws. Rebuilding the data fires a structure
		// change that recreates every TableColumn in the new model order, so widths, editors and
		// renderers set earlier have to be set again afterwards.
		vTitle.setElementAt(hdr,col);
		// vTitle is in view order, so each row is put in view order too before the model takes
		// both. The model gets its own copy of vTitle.
		for (int r = 0; r < vData.size(); r++)
		{
			Vector row = new Vector();
			for (int c = 0; c < table.getColumnCount(); c++)
				row.addElement(table.getValueAt(r,c));
			vData.setElementAt(row,r);
		}
		model.setDataVector(vData, (Vector) vTitle.clone() );
        }

        public void setColumnHeaders(String[] hdr)
        {
                for (int i = 0; i<hdr.length; i++ )
                {
                        model.addColumn(hdr[i]);
			// Each header goes both to the model and to vTitle, so setColumnHeader can later
			// rename it by view index.
			vTitle.addElement(hdr[i]);
                }
        }

        public void setColumnWidth(int col,int width)
        {
                // Setting the max width to the same value keeps the user from dragging the column
                // wider than width.
                TColumn = columnModel.getColumn(col);
                TColumn.setWidth(width);
                TColumn.setMaxWidth(width);
        }
 
        public void setColumnWidths(int[] width)
        {
                // width[i] applies to view column i, so the array may not be longer than the
                // column count.
                for(int i=0; i<width.length; i++)
                {
                        TColumn = columnModel.getColumn(i);
                        TColumn.setWidth(width[i]);
                        TColumn.setMaxWidth(width[i]);
                }
        }

        /**
         * obj is a sample whose type picks the behaviour. A JComboBox becomes the cell editor and
         * a Number selects NumberRenderer; any other type leaves the column unchanged.
         */
        public void setColumnType(int col,Object obj)
        {
                TColumn = columnModel.getColumn(col);
                if( obj instanceof JComboBox )
                {
                        TColumn.setCellEditor(new DefaultCellEditor((JComboBox)obj));
                }
		else if( obj instanceof Number ) 
		{ 
			TColumn.setCellRenderer(new NumberRenderer()); 
		} 
        }

	// shows negative numbers in red
	class NumberRenderer extends DefaultTableCellRenderer { 
		public void setValue(Object val) { 
			// Cell values must be decimal strings, since they are cast to String and parsed. For
			// example, "-5" is drawn red, "7" black, null shows as "0", and a cleared cell ("")
			// stays empty and black.
			int cvalue = (val == null || val.equals("")) ? 0 : Integer.parseInt((String)val);
			// The renderer component is reused for every cell, so the colour is set on each call
			// rather than only for negatives.
			setForeground(cvalue >= 0 ? Color.black : Color.red);
			setText((val == null) ? "0" : val.toString()); 
		}
	} 

        public void addRow(Object obj)
        {
                // Builds a one-cell row holding obj in the first column.
                Vector v = new Vector(1);
                v.addElement(obj);
                addRow(v);
        }

        public void addRow(Vector v )
        {
                model.addRow(v);
        }

        public void addRow(Object[] obj)
        {
                model.addRow(obj);
        }

        public void addRowAt(int row, Object[] obj)
        {
                // Existing rows from index row downward shift down by one.
                model.insertRow(row,obj);
        }

        public void addRow(Object[][] obj)
        {
                for( int i = 0; i < obj.length;  i++ )
                        model.addRow(obj[i]);
        }

        public void ensureIndexIsVisible(int index)
        {
                // Uses column 0 and includes spacing; scrollRectToVisible makes the enclosing
                // scroll pane bring that row into view.
                Rectangle cellBounds = table.getCellRect(index,0, true );

                if (cellBounds != null)
                        table.scrollRectToVisible(cellBounds);
        }

        public void moveRow(int from,int to)
        {
                // moveRow(start,end,to) on a one-row block, so only the row at from moves and the
                // rows in between shift by one.
                model.moveRow(from,from,to);
        }

        public void moveRowUp(int index)
        {
                // The caller must keep index above 0; moveUpSelected checks this. For example,
                // selecting row 2 of five moves it to row 1, and row 1 becomes the selection.
                moveRow(index,index-1);
        }

        public void moveUpSelected()
        {
                int index =  table.getSelectedRow();

                if (index > 0)
                {
                        moveRowUp(index);
                        table.setRowSelectionInterval(index-1,index-1);
                        ensureIndexIsVisible(index-1);
                }
        }

        public void moveDownSelected()
        {
                int index =  table.getSelectedRow();

                // With no selection the index is -1, so nothing moves. The last row is not moved
                // down.
                if (index >= 0 && index < table.getRowCount()-1)
                {
                        moveRowDown(index);
                        table.setRowSelectionInterval(index+1,index+1);
                        ensureIndexIsVisible(index+1);
                }
        }

        public void moveRowDown(int index)
        {
                // The caller must keep index below the last row, as moveDownSelected does.
                moveRow(index,index+1);
        }

        public void removeSelected()
        {
                removeRow(table.getSelectedRow());
        }

        /**
         * Afterwards this selects the row above the removed one, or the new first row when row 0
         * was removed. Nothing is selected once the table is empty. An index of -1, which
         * removeSelected passes when no row is selected, removes nothing.
         */
        public void removeRow(int index)
        {
                if( table.getRowCount() > 0 && index >= 0 )
                {
                                model.removeRow(index);

                                // update the selected item after the deletion
                                if (index > 0)
                                {
                                        table.setRowSelectionInterval(index-1,index-1);
                                        ensureIndexIsVisible(index-1);
                                }
                                else if (table.getRowCount() > 0)
                                {
                                        table.setRowSelectionInterval(0,0);
                                        ensureIndexIsVisible(0);
                                }
                }
        }

        public void setValueAt(Object obj, int rw, int cl)
        {
                // rw and cl are view indexes; JTable converts the column to the model index, which
                // is why setColumnHeader reads rows through the table to get view order.
                table.setValueAt(obj,rw,cl);
        }

        public Object getValueAt(int rw, int cl)
        {
                return(table.getValueAt(rw,cl));
        }

	public void setEditable(int col, boolean val)
	{
		// col here is a model column index, unlike the width and type setters.
		model.setEditable(col,val);
	}

        public void setSelectedRow(int row)
        {
                // Replaces any earlier selection with this single row.
                table.setRowSelectionInterval(row,row);
        }

        public void setSelectionMode(int mode)
        {
                table.setSelectionMode(mode);
        }

        public void setAutoResizeMode(int mode)
        {
                table.setAutoResizeMode(mode);
        }

        public void setHighlightColor(Color c)
        {
                 // DefaultTableModel reports Object for every column, so this renderer applies to
                 // all columns that have no column renderer of their own, such as NumberRenderer
                 // columns.
                 setHighlightColor(Object.class,c);
        }

        public void setHighlightColor(Class columnClass, Color c)
        {
                 setDefaultRenderer(columnClass,new highlightTableCellRenderer(c));
        }

        public void setDefaultRenderer(Class columnClass, TableCellRenderer renderer)
        {
                table.setDefaultRenderer(columnClass,renderer);
        }

        public int getRowCount()
        {
                return(table.getRowCount());
        }

        public JTable getTable()
        {
                return(table);
        }

        public ListSelectionModel getSelectionModel()
        {
                return(table.getSelectionModel());
        }

  	public void addListSelectionListener(ListSelectionListener l)
   	{
                // Listeners hear row selection changes, including those made by the move and
                // remove methods.
                table.getSelectionModel().addListSelectionListener(l);
   	}
                                                                                                                                                            
   	public void removeListSelectionListener(ListSelectionListener l)
   	{
                table.getSelectionModel().removeListSelectionListener(l);
   	}

        public Vector getAllData() { 
                // The clone is shallow: the outer vector is new, but the row Vectors are shared
                // with the model, and their cells are in model column order.
                return( (Vector) model.getDataVector().clone() ); 
        } 
                                                 
        public void clearSelection()
        {
                table.clearSelection();
        }
                                                                                                                                                            
        public int getSelectedRow()
        {
                return(table.getSelectedRow());
        }
                                                                                                                                                            
        public Vector getSelectedRowData() 
        {                                
                // A row must be selected, since -1 is used directly as an index; the view row is
                // used as the model row because no sorter is installed.
                return( model.getDataVector().elementAt(table.getSelectedRow()));
        }                                
                                                 
        public int rowAtPoint(Point pt)
        {
                // Returns -1 when the point lies below the last row.
                return(table.rowAtPoint(pt));
        }

}
