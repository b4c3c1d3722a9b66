package GoMenu;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import java.awt.Color;
import java.awt.Component;

/**
 * Draws a selected cell with the highlight colour as its background and the table's background
 * colour as its text. Other cells are drawn as DefaultTableCellRenderer draws them.
 */
public class highlightTableCellRenderer extends DefaultTableCellRenderer
{
        Color highlight;

        public highlightTableCellRenderer(Color c)
        {
                highlight = c;
        }

        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                        boolean hasFocus, int row, int column)
        {
                // setBackground and setForeground also keep the colours of unselected cells, so
                // these are given back to the table's before each cell.
                setBackground(null);
                setForeground(null);
                super.getTableCellRendererComponent(table,value,isSelected,hasFocus,row,column);
                if (isSelected)
                {
                        setBackground(highlight);
                        setForeground(table.getBackground());
                }
                return(this);
        }
}
