package GoMenu;

import javax.swing.table.DefaultTableModel;

import java.util.Vector;

/**
 * Per-column edit flags are stored in vEdit as "1" or "0". A column with no flag is editable.
 */
public class SimpleTableModel extends DefaultTableModel
{
	Vector vEdit;
	String val;

	public SimpleTableModel()
	{
		super();
		vEdit = new Vector();
	}

        public SimpleTableModel(int rows, int columns)
        {
                super(rows,columns);
		vEdit = new Vector();
        }

        /**
         * A missing flag makes the cell editable.
         */
        public boolean isCellEditable(int row,int column)
        {
		try { 
               		val = (String)vEdit.elementAt(column);
		} 
		catch (Exception e) {
			return true;
		} 
                if(val.equals("1")) return(true);
                return(false);
        }

	public void setEditable(int column, boolean val )
	{ 
		// Columns before this one that have no flag yet get "1", so they stay editable.
		while (vEdit.size() <= column) vEdit.addElement("1");
		vEdit.setElementAt((val) ? "1" : "0", column ); 
	}
}
