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

        public SimpleTableModel(int x, int y)
        {
                super(x,y);
		vEdit = new Vector();
        }

        /**
         * y is the column index. A missing flag makes the cell editable.
         */
        public boolean isCellEditable(int x,int y)
        {
		try { 
               		val = (String)vEdit.elementAt(y);
		} 
		catch (Exception e) {
			return true;
		} 
                if(val.equals("1")) return(true);
                return(false);
        }

	public void setEditable(int x, boolean val )
	{ 
		// Columns before x that have no flag yet get "1", so they stay editable.
		while (vEdit.size() <= x) vEdit.addElement("1");
		vEdit.setElementAt((val) ? "1" : "0", x ); 
	}
}
