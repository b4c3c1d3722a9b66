package GoMenu;

import com.netobjects.nfc.api.DAssetManager;
import com.netobjects.nfc.api.DNode;
import com.netobjects.nfc.api.NFXJDialog;
import com.netobjects.nfc.api.NImageDialog;
import com.netobjects.nfx.sitebrowser.SiteBrowser;
import com.netobjects.nfx.util.ComponentExceptionHandler;
import com.netobjects.nfx.util.ExternalError;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

//************************* Go Menu Wizard *********************************

public class GoMenuWizard extends JComponent {

   //*********************************************************************
   //** Class Variables **************************************************
   //*********************************************************************

   private static String szMoveUpButtonText = "Move up";
   private static String szMoveDownButtonText = "Move down";
   private static String szDeleteButtonText = "Delete";

   private static String szOKButtonText = "OK";
   private static String szCancelButtonText = "Cancel";

   private static String szDefaultDialogTitle = "Go Menu";

   private static String szMenuChoiceInternal = "Internal Link";
   private static String szMenuChoiceSmart = "Smart Link";
   private static String szMenuChoiceExternal = "External Link";
   private static String szMenuChoiceFile = "File Link";

   private static String szMenuChoicesText = "Menu Choices";
   private static String szMenuItemNameText = "Menu Item Name";
   private static String szMenuURLText = "Link";

   private static String szAddButtonFile = "arrow.gif";
   private static String szAddButtonGreyFile = "arrow_grey.gif";

   private static Dimension buttonSize = new Dimension(72, 23);

   private static String szForms = "Use forms button";
   private static String szCustom = "Use custom graphic";
   private static String szNone = "No button (pull down menu selection will trigger link)";
   
   public static final String CANCEL_SELECTION = "CancelSelection";
   public static final String APPROVE_SELECTION = "ApproveSelection";

   public static final int CANCEL_OPTION = 1;
   public static final int APPROVE_OPTION = 0;

   /**
    * Return value if error occurs.
    */
   public static final int ERROR_OPTION = -1;

   /**
    * Set again by each showDialog and changed only by the OK and Cancel paths; closing the window
    * through its frame leaves it at ERROR_OPTION.
    */
   public int returnValue = ERROR_OPTION;

   //*********************************************************************
   //** Instance Variables ***********************************************
   //*********************************************************************

   public static FileDialog chooser = null;

   // the appearance is stored to be used in setting the menu value of a page
   // 0: forms button 1: custom button 2: no button (pulldown triggered)
   int componentAppearance = 0;
   String textInfo = "Go";
   String graphicInfo = "goIcon.gif";
   String titleText;
   Vector linkData;
   Vector nameData;

   Vector rowData;
   Vector smartID;
   JRadioButton formsButton, customButton, noButton;
   JTextField formsField, customField;
   JTabbedPane tabPane;
   JButton graphicButton, gMoveUpButton, gMoveDownButton, gDeleteButton,
         gOKButton, gCancelButton;
   String codebase;
   SiteBrowser sbTree;
   DAssetManager asm;
   DNode thisNode, homeNode, upNode, prevNode, nextNode, childNode, blankNode;
   ComponentExceptionHandler handler;
   NImageDialog imageDialog;

   //*********************************************************************
   //** Method: <dispose> ************************************************
   //*********************************************************************

   public void dispose() {
      jDialog.dispose();
   }

   /**
    * Returns the nearest Window ancestor of the specified component, or null
    * if there is none.
    * 
    */
   public Window getWindowAncestor(Component c) {
      // The search starts at the parent, so c itself is never returned even when it is a Window.
      for (Container p = c.getParent(); p != null; p = p.getParent()) {
         if (p instanceof Window) {
            return (Window) p;
         }
      }
      return null;
   }

   //** this dialog contains the go menu wizard */
   NFXJDialog jDialog = null;

   /**
    * Shows the modal go menu wizard dialog; returns when the dialog is
    * dismissed.
    * 
    * @return The return state of this wizard: either GoMenuWizard.APPROVE_OPTION,
    *         or GoMenuWizard.CANCEL_OPTION.
    */
   public int showDialog(Frame f) {
      // Insert code to create the components
      jDialog = new NFXJDialog(f,titleText);
      Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
      // Centers a dialog of about 494 x 356: half of that (247, 178) is subtracted from the screen
      // center, matching the fixed size set below.
      jDialog.setLocation
         (screenSize.width/2 - 247, 
          screenSize.height/2 - 178);
      jDialog.addWindowListener(new WindowCloseListener(this));
      Container contentPane = jDialog.getContentPane();
      // With no layout manager, every component added here needs explicit setBounds or it has zero
      // size.
      contentPane.setLayout(null);

      //***********************  Menu definition */

      linkData = new Vector();
      nameData = new Vector();
      smartID = new Vector();
      gSelectedData = new Vector();
      returnValue = ERROR_OPTION;
      //** This is JPanel `mediary''.
      JPanel mediary = new JPanel();
      mediary.setLayout(null);
      mediary.setBounds(0,0,492,296);
      gLinkLayout = new CardLayout();
      mediary.add(gLinkCardPanel = new JPanel(gLinkLayout, true));
      sbTree.setSize(184,224);
      ((JTree)sbTree.getTree()).clearSelection();
      gLinkCardPanel.add(szMenuChoiceInternal, sbTree);
      sbTree.addTreeSelectionListener(new TreeSelectionHandler());
      SmartPanel = new JPanel();
      // Create the smart link card panel choice
      SmartPanel.setLayout(null);
      gSmartLinks = new SimpleTable(0,0);
      // smartID must already exist (it is created above) because initSmartLinks appends to it, and
      // the Smart Links column exists only after this call.
      initSmartLinks();
      gSmartLinks.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      // Column 0 can be marked read-only only after initSmartLinks has added it.
      gSmartLinks.setEditable(0,false);
      gSmartLinks.addListSelectionListener(new SmartLinkSelectionListener());
      SmartPanel.add(gSmartLinks);
      gSmartLinks.setSize(184,224);
      gLinkCardPanel.add(szMenuChoiceSmart, SmartPanel);
      ExternalPanel = new JPanel();
      // Create the external link selection panel
      ExternalPanel.setLayout(null);
      // Populate the external link protocol chooser with choices.  Uses
      // "(none)" as the null choice string.
      {
         Object[] items = {"(none)","http://","ftp://","mailto:","news:","shttp://","https://","file:///",
         "javascript:","gopher://","snews://","telnet://","rlogin://","tn3270://","wais://","       "};
         gExternalLinkProtocolChooser = new JComboBox(items);
         gExternalLinkProtocolChooser.setSelectedItem("http://");
         ExternalPanel.add(gExternalLinkProtocolChooser);
         gExternalLinkProtocolChooser.setBounds(0,0,72,23);
      }
      // populate the external link url field
      gExternalLinkURLField = new JTextField(128);
      ExternalPanel.add(gExternalLinkURLField);
      gExternalLinkURLField.setBounds(76,0,108,23);
      gExternalLinkAssetLabel = new JLabel(szExternalAssetText, SwingConstants.LEFT);
      ExternalPanel.add(gExternalLinkAssetLabel);
      gExternalLinkAssetLabel.setBounds(0,23,76,23);
      gExternalLinkAssetField = new JTextField(128);
      ExternalPanel.add(gExternalLinkAssetField);
      gExternalLinkAssetField.setBounds(0,46,184,23);
      // Set actions on external link fields
      gExternalLinkAssetField.addActionListener(new ExternalAssetFieldAction());
      gExternalLinkURLField.addActionListener(new ExternalURLFieldAction());
      gExternalLinks = new SimpleTable(0,0);
      gExternalLinks.addColumn("URL");
      gExternalLinks.addColumn("Name");
      gExternalLinks.setEditable(0,false);
      gExternalLinks.setEditable(1,false);
      gExternalLinks.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      ExternalPanel.add(gExternalLinks);
      gExternalLinks.setBounds(0,75,184,149);
      gExternalLinks.addListSelectionListener(new ExternalLinkSelectionListener());
      gLinkCardPanel.add(szMenuChoiceExternal, ExternalPanel);
      FilePanel = new JPanel();
      FilePanel.setLayout(null);
      gFilePathLabel = new JLabel(szFilePathText);
      FilePanel.add(gFilePathLabel);
      gFilePathLabel.setBounds(0,0,40,23);
      gFileLinkPath = new JTextField(128);
      FilePanel.add(gFileLinkPath);
      gFileLinkPath.setBounds(40,0,144,23);
      gFileLinkBrowseButton = new JButton(szFileButtonText);
      FilePanel.add(gFileLinkBrowseButton);
      gFileLinkBrowseButton.setMargin(new Insets(1,1,1,1));
      gFileLinkBrowseButton.setBounds(112,27,72,23);
      gFileLinkBrowseButton.setEnabled(true);
      gFileLinkBrowseButton.addActionListener(new FileBrowseAction());
      gFileAssetLabel = new JLabel(szFileAssetText);
      FilePanel.add(gFileAssetLabel);
      gFileAssetLabel.setBounds(0,50,112,23);	
      gFileLinkAssetField = new JTextField(128);
      FilePanel.add(gFileLinkAssetField);
      gFileLinkAssetField.setBounds(0,73,184,23);
      gFileLinkAssetField.addActionListener(new FileAssetFieldAction());
      gFileLinkPath.addActionListener(new FilePathFieldAction());
      gFileLinks = new SimpleTable(0,0);
      gFileLinks.addColumn("File");
      gFileLinks.addColumn("Name");
      gFileLinks.setEditable(0,false);
      gFileLinks.setEditable(1,false);
      gFileLinks.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      FilePanel.add(gFileLinks);
      gFileLinks.setBounds(0,102,184,122);
      gFileLinks.addListSelectionListener(new FileLinkSelectionListener());
      gLinkCardPanel.add(szMenuChoiceFile,FilePanel);
      // Display at the desired row
      gLinkCardPanel.setBounds(18,36,184,224);
      // Shows the internal card first, matching the chooser's first item.
      gLinkLayout.first(gLinkCardPanel);
      mediary.add(gLinkChooser = new JComboBox());
      // Add the Menu Choice Selection box */
      // populate the combo box with choices
      gLinkChooser.addItem(szMenuChoiceInternal);
      gLinkChooser.addItem(szMenuChoiceSmart);
      gLinkChooser.addItem(szMenuChoiceExternal);
      gLinkChooser.addItem(szMenuChoiceFile);
      // Display at the desired row
      gLinkChooser.setBounds(18,5,184,20);
      gLinkChooser.addItemListener(new LinkChooserItemListener());
      // Add the add link button, which moves the current selection into
      // the selected links table.
      mediary.add(gAddButton = new JButton(new ImageIcon(codebase + szAddButtonFile, "Add Link")));
      gAddButton.setBounds(212,36,28,23);
      gAddButton.setMargin(new Insets(1,1,1,1));
      // Nothing is selected yet on any card, so Add starts disabled.
      gAddButton.setEnabled(false);   // disable at startup - implicit selection
      gAddButton.setDisabledIcon(new ImageIcon(codebase + szAddButtonGreyFile));
      gAddButton.addActionListener(new AddLinkAction());
      // Populate the table
      gSelectedLinks = new SimpleTable(0,0);
      gSelectedLinks.addColumn(szMenuURLText);
      gSelectedLinks.addColumn(szMenuItemNameText);
      gSelectedLinks.setEditable(0,false);
      // Only the name column is editable; the link column must match gSelectedData and so stays
      // read-only.
      gSelectedLinks.setEditable(1,true);	
      gSelectedLinks.setHighlightColor(Color.black);
      gSelectedLinks.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      gSelectedLinks.addListSelectionListener(new SelectedLinkSelectionListener());
      mediary.add(gSelectedLinks);
      gSelectedLinks.setBounds(250,5,225,229);
      //*****************************  buttons */
      // OK button
      contentPane.add(gOKButton = new JButton(szOKButtonText));
      // cancel button
      contentPane.add(gCancelButton = new JButton(szCancelButtonText));
      // delete button
      mediary.add(gDeleteButton = new JButton(szDeleteButtonText));
      // move up button
      mediary.add(gMoveUpButton = new JButton(szMoveUpButtonText));
      // move down button
      mediary.add(gMoveDownButton = new JButton(szMoveDownButtonText));

      //*****************************  buttons */

      ///////////////////
      // the menu items panel is the first tab in the tabbed pane

      tabPane = new JTabbedPane(SwingConstants.TOP);
      tabPane.addTab("Menu Items", mediary);

      ///////////////////

      // the second tab holds the button format choices

      JPanel buttonPanel = new JPanel();
      buttonPanel.setLayout(null);
      buttonPanel.setBounds(0,0,492,296);

      formsButton = new JRadioButton(szForms);
      customButton = new JRadioButton(szCustom);
      noButton = new JRadioButton(szNone);

      //Group the radio buttons.
      ButtonGroup group = new ButtonGroup();
      group.add(formsButton);
      group.add(customButton);
      group.add(noButton);

      // Add the radio buttons to the panel
      buttonPanel.add(formsButton);
      buttonPanel.add(customButton);
      buttonPanel.add(noButton);

      // select the forms button, by default
      formsButton.setSelected(true);
      
      JLabel buttonLabel = new JLabel
         ("Choose one of the following formats:");
      JLabel exampleLabel = new JLabel("Example");

      buttonPanel.add(exampleLabel);
      exampleLabel.setBounds(10,5,100,23);
      
      buttonPanel.add(buttonLabel);
      buttonLabel.setBounds(140,5,350,23);
      
      JLabel formsLabel = new JLabel("Text:");
      buttonPanel.add(formsLabel);
      formsLabel.setBounds(170,70,45,23);

      JLabel formIcon = new JLabel(new ImageIcon(codebase + "go_menu_form.gif"));
      
      JLabel customIcon = new JLabel(new ImageIcon(codebase + "go_menu_graphic.gif"));
      JLabel noIcon = new JLabel(new ImageIcon(codebase + "go_menu_none.gif"));
      buttonPanel.add(formIcon);
      buttonPanel.add(customIcon);
      buttonPanel.add(noIcon);
      formIcon.setBounds(10,37,120,36);
      customIcon.setBounds(10,107,120,36);
      noIcon.setBounds(10,177,120,36);

      formsField = new JTextField(50);
      formsField.setText(textInfo);
      buttonPanel.add(formsField);
      formsField.setBounds(210,70,100,23);

      customField = new JTextField(50);
      // The field shows codebase joined to the default graphic name, and OK stores the field text
      // as graphicInfo.
      customField.setText(codebase + graphicInfo);
      buttonPanel.add(customField);
      customField.setEnabled(false);
      customField.setBounds(210,140,100,23);

      graphicButton = new JButton("Browse");
      buttonPanel.add(graphicButton);
      graphicButton.setEnabled(false);
      graphicButton.setMargin(new Insets(1,1,1,1));
      graphicButton.setBounds(320,140,72,23);
      graphicButton.addActionListener(new GraphicBrowseAction());

      formsButton.setBounds(145,50,350,15);
      customButton.setBounds(145,120,350,15);
      noButton.setBounds(145,190,350,15);
      // Register a listener for the radio buttons.
      RadioListener rListener = new RadioListener();
      formsButton.addActionListener(rListener);
      customButton.addActionListener(rListener);
      noButton.addActionListener(rListener);
      tabPane.addTab("Button Format", buttonPanel);

      ///////////////////

      contentPane.add(tabPane);
      tabPane.setBounds(0,0,493,296);
      gOKButton.setBounds(326,300,74,23);
      gOKButton.setMargin(new Insets(1,1,1,1));
      gCancelButton.setBounds(404,300,73,23);
      gCancelButton.setMargin(new Insets(1,1,1,1));
      gMoveUpButton.setBounds(250,237,72,23);
      gMoveUpButton.setMargin(new Insets(1,1,1,1));
      gMoveUpButton.setEnabled(false);
      gMoveDownButton.setBounds(326,237,74,23);
      gMoveDownButton.setMargin(new Insets(1,1,1,1));
      gMoveDownButton.setEnabled(false);
      gDeleteButton.setBounds(404,237,73,23);
      gDeleteButton.setMargin(new Insets(1,1,1,1));
      gDeleteButton.setEnabled(false);
      // Register a listener for the buttons
      gOKButton.addActionListener(new OKAction());
      gCancelButton.addActionListener(new CancelAction());
      gMoveUpButton.addActionListener(new MoveUpAction());
      gMoveDownButton.addActionListener(new MoveDownAction());
      gDeleteButton.addActionListener(new DeleteAction());

      jDialog.pack();

      // select each tab once, ending on the first
      tabPane.setSelectedIndex(1);
      tabPane.setSelectedIndex(0);

      // The fixed size replaces whatever pack() chose. 357 high fits the 296-high tab pane, the
      // OK/Cancel row at y 300 (23 high) and the frame.
      jDialog.setSize(495,357);
      jDialog.setResizable(false);
      jDialog.show();
      // Read after show() returns; OKAction and CancelAction set returnValue before they dispose
      // the dialog.
      return returnValue;
   } // end of showDialog

   //*********************************************************************
   //** Class: <WindowCloseListener> *************************************
   //*********************************************************************

   static class WindowCloseListener extends WindowAdapter {
      final GoMenuWizard wizard;
      public void windowClosing(WindowEvent evt) {
            // Closing from the frame only disposes; it sets no return value and fires no action
            // event.
            wizard.dispose();
      }
      WindowCloseListener(GoMenuWizard wizard) {
         this.wizard = wizard;
      }
   } // end of WindowCloseListener

   //*********************************************************************
   //** Class: <TreeSelectionHandler> ************************************
   //*********************************************************************

   /**
    * Handler for site browser selections.
    * 
    */
   class TreeSelectionHandler implements TreeSelectionListener {
      public void valueChanged(TreeSelectionEvent evt) {
         // Only a real selection counts, as in the other cards' listeners; clearing the tree must
         // not undo a selection on the right.
         if (((JTree)sbTree.getTree()).isSelectionEmpty()) return;
         gAddButton.setEnabled(true);
         // Selecting on the left disables Move and Delete and clears the right-hand selection;
         // SelectedLinkSelectionListener does the reverse. Add and the Move/Delete buttons are
         // therefore never enabled together.
         enableLinkButtons(false);
      } // end valueChanged
   } // end class TreeSelectionHandler

   //*********************************************************************
   //** Class: <SmartLinkSelectionListener> ******************************
   //*********************************************************************

   /**
    * Class to handle selection events in the smart link pane.
    * 
    */
   class SmartLinkSelectionListener implements ListSelectionListener {
      public void valueChanged(ListSelectionEvent evt) {
         ListSelectionModel lsm = (ListSelectionModel) evt.getSource();
         // Figure out which row(s) are selected.
         if (!lsm.isSelectionEmpty()) {
            // this means something is selected
            gAddButton.setEnabled(true);
            enableLinkButtons(false);

         } // end if
      } // end valueChanged
   } // end class SmartLinkSelectionListener

   //*********************************************************************
   //** Class: <ExternalAssetFieldAction> ********************************
   //*********************************************************************

   /**
    * Class to handle actions in the external link asset field.
    * 
    */
   class ExternalAssetFieldAction implements ActionListener {
      public void actionPerformed(ActionEvent evt) {
         String asset;
         String link;
         String protocol;
         // Clear the selection in the external link table.
         gExternalLinks.clearSelection();
         // make sure we have a URL to save off.
         if (!gExternalLinkURLField.getText().equals("")) {
            // We have a URL, so now build the full link
            protocol = ((String) gExternalLinkProtocolChooser.getSelectedItem());
            if (protocol.equals("(none)")) {
               link = gExternalLinkURLField.getText();
            }
            else {
               link = protocol.concat(gExternalLinkURLField.getText());
            }
            // An empty asset name falls back to the URL text without its protocol prefix.
            if (gExternalLinkAssetField.getText().equals("")) {
               asset = gExternalLinkURLField.getText();
            }
            else {
               asset = gExternalLinkAssetField.getText();
            } // end if statement
            // Set the row data and add it to the table
            Vector edata = new Vector(2);
            edata.addElement(link);
            edata.addElement(asset);
            gExternalLinks.addRow(edata);
            // The new row is the last one; selecting it makes it the row that AddLinkAction reads
            // through getSelectedRowData.
            gExternalLinks.setSelectedRow(gExternalLinks.getRowCount() - 1);
         } // end link if statement
      } // end method
   } // end class ExternalAssetFieldAction

   //*********************************************************************
   //** Class: <ExternalURLFieldAction> **********************************
   //*********************************************************************

   /**
    * Class to handle actions in the external link URL field.
    * 
    */
   class ExternalURLFieldAction implements ActionListener {
      public void actionPerformed(ActionEvent evt) {
         String asset;
         String link;
         String protocol;
         // Clear the selection in the external link table.
         gExternalLinks.clearSelection();
         // make sure we have a URL to save off.
         if (!gExternalLinkURLField.getText().equals("")) {
            // We have a URL, so now build the full link
            protocol = ((String) gExternalLinkProtocolChooser.getSelectedItem());
            if (protocol.equals("(none)")) {
               link = gExternalLinkURLField.getText();
            }
            else {
               link = protocol.concat(gExternalLinkURLField.getText());
            }
            if (gExternalLinkAssetField.getText().equals("")) {
               asset = gExternalLinkURLField.getText();
            }
            else {
               asset = gExternalLinkAssetField.getText();
            } // end if statement
            // Set the row data and add it to the table
            Vector edata = new Vector(2);
            edata.addElement(link);
            edata.addElement(asset);
            gExternalLinks.addRow(edata);
            gExternalLinks.setSelectedRow(gExternalLinks.getRowCount() - 1);
         } // end link if statement
      } // end method
   } // end class ExternalURLFieldAction

   //*********************************************************************
   //** Class: <ExternalLinkSelectionListener> ***************************
   //*********************************************************************

   /**
    * Class to handle selection events in the external link table.
    * 
    */
   class ExternalLinkSelectionListener implements ListSelectionListener {
      //*****************************************************************
      //** Method: <valueChanged> ***************************************
      //*****************************************************************

      public void valueChanged(ListSelectionEvent evt) {
         ListSelectionModel lsm = (ListSelectionModel) evt.getSource();
         if (!lsm.isSelectionEmpty()) {
            // this means something is selected so we need to fill the fields
            // Get the selected name, set text in fields, enable add
            gExternalLinkAssetField.setText(((String) gExternalLinks.getSelectedRowData()
                  .elementAt(1)));
            //and split the protocol off the URL
            String extURL = ((String) gExternalLinks.getSelectedRowData().elementAt(0));
            int i = extURL.indexOf(":");
            int end = i;
            if (extURL.startsWith("/", i + 1)) {
               if (extURL.startsWith("/", i + 2)) {
                  if (extURL.startsWith("/", i + 3)) {
                     end = i + 3;
                  }
                  else {
                     end = i + 2;
                  }
               }
               else {
                  end = i + 1;
               }
            }
            gExternalLinkURLField.setText((extURL.substring(end + 1)));
            // The prefix, including the colon and slashes, is the text looked up among the chooser
            // items.
            gExternalLinkProtocolChooser.setSelectedItem((extURL.substring(0,end + 1)));
            gAddButton.setEnabled(true);
            enableLinkButtons(false);
         } // end if statement
      } // end method
   } // end class ExternalLinkSelectionListener

   //*********************************************************************
   //** Class: <FileBrowseAction> ****************************************
   //*********************************************************************

   /**
    * Class to handle actions in the file link browse button.
    * 
    */
   class FileBrowseAction implements ActionListener {
      //*****************************************************************
      //** Method: <actionPerformed> ************************************
      //*****************************************************************

      /**
       * Handle the action event.  Puts the path of the file chosen in the file
       * dialog into the path field; a cancel leaves the field as it is.
       *     &#64;param evt the action on the button.
       */
      public void actionPerformed(ActionEvent evt) {
         chooser = new FileDialog(jDialog, szMenuChoiceFile);
         chooser.show();
         if (chooser.getFile() != null) {
            gFileLinkPath.setText(chooser.getDirectory().concat(chooser.getFile()));
         }
      } // end method
   } // end class FileBrowseAction

   //*********************************************************************
   //** Class: <FileAssetFieldAction> ************************************
   //*********************************************************************

   /**
    * Class to handle actions on the file asset name field.
    * 
    */
   class FileAssetFieldAction implements ActionListener {
      public void actionPerformed(ActionEvent evt) {
         String asset;
         String link;
         // Clear the selection in the file link table.
         gFileLinks.clearSelection();
         // make sure we have a path to save off.
         if (!gFileLinkPath.getText().equals("")) {
            // We have a path, so now build the full link
            link = gFileLinkPath.getText();
            // An empty asset name falls back to the path.
            if (gFileLinkAssetField.getText().equals("")) {
               asset = gFileLinkPath.getText();
            }
            else {
               asset = gFileLinkAssetField.getText();
            } // end if statement
            // Set the row data and add it to the table
            Vector data = new Vector(2);
            data.addElement(link);
            data.addElement(asset);
            gFileLinks.addRow(data);
            gFileLinks.setSelectedRow(gFileLinks.getRowCount() - 1);
         } // end link if statement
      } // end method
   } // end class FileAssetFieldAction

   //*********************************************************************
   //** Class: <FilePathFieldAction> *************************************
   //*********************************************************************

   /**
    * Class to handle actions on the file path name field
    * 
    */
   class FilePathFieldAction implements ActionListener {
      public void actionPerformed(ActionEvent evt) {
         String asset;
         String link;
         // Clear the selection in the file link table.
         gFileLinks.clearSelection();
         // make sure we have a path to save off.
         if (!gFileLinkPath.getText().equals("")) {
            // We have a path, so now build the full link
            link = gFileLinkPath.getText();
            if (gFileLinkAssetField.getText().equals("")) {
               asset = gFileLinkPath.getText();
            }
            else {
               asset = gFileLinkAssetField.getText();
            } // end if statement
            // Set the row data and add it to the table
            Vector data = new Vector(2);
            data.addElement(link);
            data.addElement(asset);
            gFileLinks.addRow(data);
            gFileLinks.setSelectedRow(gFileLinks.getRowCount() - 1);
         } // end link if statement
      } // end method
   } // end class FilePathFieldAction

   //*********************************************************************
   //** Class: <FileLinkSelectionListener> *******************************
   //*********************************************************************

   /**
    * Class to handle selection events on the file link selection list. A
    * selection copies the row back into the path and asset fields.
    * 
    */
   class FileLinkSelectionListener implements ListSelectionListener {
      public void valueChanged(ListSelectionEvent evt) {
         ListSelectionModel lsm = (ListSelectionModel) evt.getSource();
         if (!lsm.isSelectionEmpty()) {
            // this means something is selected so we need to fill the fields
            // Get the selected name, set text in fields, enable add
            gFileLinkAssetField.setText(((String) gFileLinks.getSelectedRowData()
                  .elementAt(1)));
            gFileLinkPath.setText(((String) gFileLinks.getSelectedRowData().elementAt(0)));
            gAddButton.setEnabled(true);
            enableLinkButtons(false);
         } // end if statement
      } // end method
   } // end class FileLinkSelectionListener

   //*********************************************************************
   //** Class: <LinkChooserItemListener> *********************************
   //*********************************************************************

   /**
    * Class to handle item events in the link chooser combo box.
    * 
    */
   class LinkChooserItemListener implements ItemListener {
      public void itemStateChanged(ItemEvent evt) {
         // Swing sends an item event for both the deselected and the selected entry. Both calls
         // read getSelectedItem, so the work is simply repeated with the same value.
         String current = ((String) gLinkChooser.getSelectedItem());
         if (current.equals(szMenuChoiceInternal)) {
            // Tell the add button to move next to the internal links card
            gAddButton.setLocation(212,36);
            // Clear any previous selection.
            ((JTree)sbTree.getTree()).clearSelection();
         }
         else if (current.equals(szMenuChoiceSmart)) {
            // Tell the add button to move next to the smart links card
            gAddButton.setLocation(212,36);
            // Clear any previous selection.
            gSmartLinks.clearSelection();
         }
         else if (current.equals(szMenuChoiceExternal)) {
            // tell the add button to move next to the external links card
            gAddButton.setLocation(212,131);
            // clear any previous selection
            gExternalLinks.clearSelection();
         }
         else if (current.equals(szMenuChoiceFile)) {
            // Tell the add button to move next to the file links card
            gAddButton.setLocation(212,158);
            // clear file links selection
            gFileLinks.clearSelection();
         } // end if statement
         // Disable the add button on condition of change
         gAddButton.setEnabled(false);
         // Do the selection
         gLinkLayout.show(gLinkCardPanel,current);
      } // end method
   } // end class LinkChooserItemListener

   //*********************************************************************
   //** Class: <AddLinkAction> *******************************************
   //*********************************************************************

   /**
    * class to handle action events on add button.  This button moves the
    * current selection to the right hand table in the list of menu items.
    * 
    */
   class AddLinkAction implements ActionListener {
      public void actionPerformed(ActionEvent evt) {
         // Determine which option has the focus
         String current = (String) gLinkChooser.getSelectedItem();
         if (current.equals(szMenuChoiceInternal)) {
            //set the long assets number for the url
            Vector data = new Vector(2);
            //Get the DNode out
            DNode node = sbTree.getSelectedNode();
            int tempID = asm.AddAsset(node);// register the node as an asset
            //path
            data.addElement(asm.GetAssetRelativeLocation(tempID, 1, 1));
            // tag the link with its asset ID; OKAction picks it up from
            // the selected data vector.
            gSelectedData.addElement(asm.GetAssetRelativeLocation(tempID, 1, 1) + "......internal(" + tempID + ")");
            // Column 0 shows the relative location and column 1 the node name, which becomes the
            // default menu item name.
            data.addElement(node.getNodeName());
            gSelectedLinks.addRow(data);
         }
         else if (current.equals(szMenuChoiceSmart)) {
            Vector data = new Vector(2);
            // Smart rows hold only the label ("Home", "Up" and so on), so the same text fills both
            // the link and the name column.
            String slink = ((String) gSmartLinks.getSelectedRowData().elementAt(0));
            // Get the selected link and put it into the list
            data.addElement(slink);
            // tag the link with its asset ID; OKAction picks it up from
            // the selected data vector.
            gSelectedData.addElement(slink + "......smart(" + smartID.elementAt(gSmartLinks.getSelectedRow()) + ")");
            data.addElement(slink);
            gSelectedLinks.addRow(data);
         }
         else if (current.equals(szMenuChoiceExternal)) {
            // External links are stored untagged: the data entry is the full URL from column 0,
            // and the row copies both URL and name.
            gSelectedData.addElement(gExternalLinks.getSelectedRowData().elementAt(0));
            gSelectedLinks.addRow((Vector)gExternalLinks.getSelectedRowData().clone());
         }
         else if (current.equals(szMenuChoiceFile)) {
            // The file path is registered as an asset and the tag uses that asset's relative
            // location, while the visible row keeps the typed path and name.
            int tempID = asm.AddAsset(((String)gFileLinks.getSelectedRowData().elementAt(0)),"Image","");
            // tag the link with its asset ID; OKAction picks it up from
            // the selected data vector.
            gSelectedData.addElement(asm.GetAssetRelativeLocation(tempID, 1, 1) + "......file(" + tempID + ")");
            gSelectedLinks.addRow((Vector)gFileLinks.getSelectedRowData().clone());
         } // end current option if statement
      } // end actionPerformed
   } // end class AddLinkAction

   //*********************************************************************
   //** Class: <SelectedLinkSelectionListener> ***************************
   //*********************************************************************

   /**
    * Class to handle selection events in the selected links table.
    * 
    */
   class SelectedLinkSelectionListener implements ListSelectionListener {
      public void valueChanged(ListSelectionEvent evt) {
         ListSelectionModel lsm = (ListSelectionModel) evt.getSource();
         // Only a real selection counts; the enableLinkButtons(false) calls clear this table, and
         // that must not re-enable the buttons.
         if (!lsm.isSelectionEmpty()) {
            // this means something is selected
            enableLinkButtons(true);
            //reset the gAddButton
            gAddButton.setEnabled(false);
            //reset selection on internal tree
            ((JTree)sbTree.getTree()).clearSelection();
            //reset selection on smart links
            gSmartLinks.clearSelection();
            //reset selection on external links
            gExternalLinks.clearSelection();
            //and the file
            gFileLinks.clearSelection();
         } // end if
      } // end method
   } // end class SelectedLinkSelectionListener

   //*********************************************************************
   //** Class: <GraphicBrowseAction> *************************************
   //*********************************************************************

   /**
    * ActionListener to browse for graphics
    * 
    */
   class GraphicBrowseAction implements ActionListener {
      public void actionPerformed(ActionEvent evt) {
         imageDialog = new NImageDialog();
         int retVal = imageDialog.show();
         // Only the location text is kept. The asset the image dialog returned is released again
         // with RemoveAsset.
         customField.setText(asm.GetAssetRelativeLocation(retVal, 0, 1));
         asm.RemoveAsset(retVal);
      }
   } // end class GraphicBrowseAction

   //*********************************************************************
   //** Class: <RadioListener> *******************************************
   //*********************************************************************

   /**
    * ActionListener for the component appearance radio buttons
    * 
    */
   class RadioListener implements ActionListener {
      /**
       * A radio button with no action command set reports its text, so the commands are compared
       * against the same strings the buttons were built with. Anything else counts as "no button".
       */
      public void actionPerformed(ActionEvent e) {
         String command = e.getActionCommand();
         if (command.equals(szForms)) {
            // set the appropriate edit fields
            graphicButton.setEnabled(false);
            customField.setEnabled(false);
            formsField.setEnabled(true);
            // 0, 1 and 2 are the appearance codes documented at componentAppearance and
            // getAppearance.
            componentAppearance = 0;
         }
         else if (command.equals(szCustom)) {
            // set the appropriate edit fields
            graphicButton.setEnabled(true);
            customField.setEnabled(true);
            formsField.setEnabled(false);
            componentAppearance = 1;
         }
         else {
            // set the appropriate edit fields
            graphicButton.setEnabled(false);
            customField.setEnabled(false);
            formsField.setEnabled(false);
            componentAppearance = 2;
         } // end if statement
      } // end actionPerformed
   } // end class RadioListener

   public void enableLinkButtons(boolean enable) {
      gMoveUpButton.setEnabled(enable);
      gMoveDownButton.setEnabled(enable);
      gDeleteButton.setEnabled(enable);
      // clear selection
      if (!enable) gSelectedLinks.clearSelection();
   }
      
   //*********************************************************************
   //** Class: <OKAction> ************************************************
   //*********************************************************************

   /**
    * Class to handle the user's press of the OK button.  Copies the tagged
    * link data and the menu item names of the selected links into the
    * result vectors.
    * 
    */
   class OKAction implements ActionListener {
      //*****************************************************************
      //** Method: <actionPerformed> ************************************
      //*****************************************************************

      /**
       * Process the button selection
       */
      public void actionPerformed(ActionEvent evt) {
         // linkData and nameData are appended to, not replaced; they are new empty vectors only
         // because showDialog creates them on each call.
         rowData = gSelectedLinks.getAllData();
         // Add the link and name data from the graphical selection
         // interface to
         // the 'real' data for the menu.
         for (int i = 0; i < rowData.size(); i++) {
            // gSelectedData is kept parallel to the rows of gSelectedLinks: every add, move and
            // delete changes both at the same index, so row i's tagged link is gSelectedData
            // element i.
            linkData.addElement(gSelectedData.elementAt(i));
            // Column 1 is the only editable column of gSelectedLinks, so any name the user typed
            // into the table is what ends up in nameData.
            nameData.addElement(((Vector)rowData.elementAt(i)).elementAt(1));
         } // end for
         // record the other items set from the component creation panes
         textInfo = formsField.getText();
         graphicInfo = customField.getText();
         returnValue = APPROVE_OPTION;
         approveSelection();
      } // end method
   } // end class OKAction

   //*********************************************************************
   //** Class: <CancelAction> ********************************************
   //*********************************************************************

   /**
    * Class to react to the press of the cancel button
    * 
    */
   class CancelAction implements ActionListener {
      public void actionPerformed(ActionEvent evt) {
         returnValue = CANCEL_OPTION;
         cancelSelection();
      } // end method
   } // end class CancelAction

   //*********************************************************************
   //** Class: <MoveUpAction> ********************************************
   //*********************************************************************

   /**
    * Action class for handling the move up button.
    * 
    */
   class MoveUpAction implements ActionListener {
      //*****************************************************************
      //** Method: <actionPerformed> ************************************
      //*****************************************************************

      /**
       * handle the action event of the move up button.
       */
      public void actionPerformed(ActionEvent evt) {
         // And now, the duct tape.
         gMoveDownButton.setEnabled(true);
         int mark = gSelectedLinks.getSelectedRow();
         // nothing above the first row
         if (mark < 1) return;
         // Also move up in the real data vector:
         Object tmp1 = gSelectedData.elementAt(mark);
         Object tmp2 = gSelectedData.elementAt(mark - 1);
         gSelectedData.setElementAt(tmp2, mark);
         gSelectedData.setElementAt(tmp1, mark - 1);
         gSelectedLinks.moveUpSelected();
      } // end method
   } // end class MoveUpAction

   //*********************************************************************
   //** Class: <MoveDownAction> ******************************************
   //*********************************************************************

   /**
    * Action class for handling the move down button.
    * 
    */
   class MoveDownAction implements ActionListener {
      //*****************************************************************
      //** Method: <actionPerformed> ************************************
      //*****************************************************************

      /**
       * handle the action event of the move down button.
       */
      public void actionPerformed(ActionEvent evt) {
         // And now, the duct tape.
         gMoveUpButton.setEnabled(true);
         int mark = gSelectedLinks.getSelectedRow();
         // nothing below the last row
         if (mark < 0 || mark + 1 >= gSelectedData.size()) return;
         // Also move down in the real data vector:
         Object tmp1 = gSelectedData.elementAt(mark);
         Object tmp2 = gSelectedData.elementAt(mark + 1);
         gSelectedData.setElementAt(tmp2, mark);
         gSelectedData.setElementAt(tmp1, mark + 1);
         gSelectedLinks.moveDownSelected();
      } // end actionPerformed
   } // end class MoveDownAction

   //*********************************************************************
   //** Class: <DeleteAction> ********************************************
   //*********************************************************************

   /**
    * Class to react to the press of the delete button
    * 
    */
   class DeleteAction implements ActionListener {
      public void actionPerformed(ActionEvent evt) {
         // And now, the duct tape.
         gSelectedData.removeElementAt(gSelectedLinks.getSelectedRow());
         gSelectedLinks.removeSelected();
         // Once the table is empty, Move and Delete are disabled and its selection is cleared.
         if (gSelectedLinks.getRowCount() < 1) enableLinkButtons(false);
      } // end method
   } // end class DeleteAction

   public void Alert(String s) {
      //Make the new exception
      ExternalError eer = new ExternalError(s);
      handler.handleException(eer);
   } // end method

   /*
    * Fills the smart links table from the nodes around the current node
    */
   public void initSmartLinks() {

      // Have to prime the node tree with the current node
      thisNode = new DNode();
      //Set the headers
      gSmartLinks.addColumn("Smart Links");
      //fill in with what we have
      //first home
      homeNode = thisNode.getHomeNode();
      // Each relative is added only when it exists, and each added row gets exactly one smartID
      // entry. This keeps row index and smartID index equal for AddLinkAction.
      if (homeNode != null) {
         gSmartLinks.addRow("Home");
         // The node is registered with the asset manager while the dialog is being built, whether
         // or not it is later added to the menu. The ID is stored as text for the tag.
         smartID.addElement(Integer.toString(asm.AddAsset(homeNode)));
      } // end if statement
      //then up
      upNode = thisNode.getParentNode();
      if (upNode != null) {
         gSmartLinks.addRow("Up");
         smartID.addElement(Integer.toString(asm.AddAsset(upNode)));
      } // end if statement
      //then next
      nextNode = thisNode.getNextSiblingNode();
      if (nextNode != null) {
         gSmartLinks.addRow("Next Page");
         smartID.addElement(Integer.toString(asm.AddAsset(nextNode)));
      } // end if statement
      //then previous
      prevNode = thisNode.getPreviousSiblingNode();
      if (prevNode != null) {
         gSmartLinks.addRow("Previous Page");
         smartID.addElement(Integer.toString(asm.AddAsset(prevNode)));
      } // end if statement
      //then child
      childNode = thisNode.getFirstChildNode();
      if (childNode != null) {
         gSmartLinks.addRow("First Child Page");
         smartID.addElement(Integer.toString(asm.AddAsset(childNode)));
      } // end if statement
   }

   public void approveSelection() {
      returnValue = APPROVE_OPTION;
      // The null check lets these be called before showDialog has built the dialog, since dispose
      // dereferences jDialog.
      if (jDialog != null) {
         dispose();
      }
      // Listeners hear the command only after the dialog has been disposed.
      fireActionPerformed(APPROVE_SELECTION);
   } // end method

   public void cancelSelection() {
      returnValue = CANCEL_OPTION;
      if (jDialog != null) {
         dispose();
      }
      fireActionPerformed(CANCEL_SELECTION);
   } // end method

   //Constructor for the class
   public GoMenuWizard(String infoText, ComponentExceptionHandler eh, SiteBrowser sb, String cb, DAssetManager am) throws com.netobjects.nfx.util.InternalError {
      //Preset some additional information
      super();
      codebase = cb;
      sbTree = sb;
      asm = am;
      handler = eh;
      titleText = infoText;
      // showDialog creates gSelectedData again, with the tables and the result vectors, each time
      // it runs.
      gSelectedData = new Vector();
   }
   /**
    * Vector to store the data in the right hand window we need it on ok so we
    * can store the correct address data for each asset
    * 
    */
   Vector gSelectedData;

   /**
    * The Container for the Left hand side of the wizard, this is the card
    * deck for the info panels.
    * 
    */
   JPanel gLinkCardPanel;

   /**
    * The Card deck for the link information. Each card in the deck is an option
    * for state information.
    * 
    */
   CardLayout gLinkLayout;

   /**
    * Combo Box with the Menu Choice on it. Only one source can be specified, so
    * this forces some kind of selection.
    * 
    */
   JComboBox gLinkChooser;

   private JLabel gMenuURLLabel;
   private JLabel gMenuItemLabel;
   private JLabel gMenuChoicesLabel;

   /**
    * The panel containing the generated smart link information
    * 
    */
   JPanel SmartPanel;

   /**
    * Table of smart links. The add button puts the selected link into the
    * right hand table
    * 
    */
   SimpleTable gSmartLinks;

   /**
    * The panel containing the external link information
    * 
    */
   JPanel ExternalPanel;

   /**
    * The external link URL protocol chooser item
    * 
    */
   JComboBox gExternalLinkProtocolChooser;

   /**
    * URL field for external links
    * 
    */
   JTextField gExternalLinkURLField;

   /**
    * Label for the asset name field of external links
    * 
    */
   JLabel gExternalLinkAssetLabel;

   /**
    * Text for the external label
    * 
    */
   private static String szExternalAssetText = "Asset Name:";

   /**
    * Asset name field for external links
    * 
    */
   JTextField gExternalLinkAssetField;

   /**
    * Table of external links. The add button puts the selected link into
    * the right hand table
    * 
    */
   SimpleTable gExternalLinks;

   /**
    * The panel containing the file link information
    * 
    */
   JPanel FilePanel;

   /**
    * Label for the file path field
    * 
    */
   JLabel gFilePathLabel;

   /**
    * Text for the file path label
    * 
    */
   private static String szFilePathText = "Path";

   /**
    * Path field for a file link
    * 
    */
   JTextField gFileLinkPath;

   /**
    * Label for the asset name field of file links
    * 
    */
   JLabel gFileAssetLabel;

   /**
    * Text for the file asset label
    * 
    */
   private static String szFileAssetText = "Asset Name:";

   /**
    * Asset name field for a file link
    * 
    */
   JTextField gFileLinkAssetField;

   /**
    * Button to invoke the file selection dialog
    * 
    */
   JButton gFileLinkBrowseButton;

   /**
    * Caption for the file browse button
    * 
    */
   private static String szFileButtonText = "Browse";

   /**
    * Table of file links. The add button puts the selected link into the
    * right hand table
    * 
    */
   SimpleTable gFileLinks;

   /**
    * Table of the selected links, this one is neat, we can move things around
    * and delete them
    * 
    */
   SimpleTable gSelectedLinks;

   /**
    * Add link button
    * 
    */
   JButton gAddButton;

   //****************** result accessors *************************

   /**
    * Get the menu item name data out of the component.
    * 
    * @returns data object in a vector, clones for the paranoid
    */
   public Vector getNameData() {
      // The clone is shallow: the vector is new but its elements are shared. nameData is null
      // until showDialog has run.
      return (Vector)nameData.clone();
   } // end method

   /**
    * Get the menu item process data out of the component.
    * 
    * @returns data object in a vector, clones for the paranoid
    */
   public Vector getLinkData() {
      // Holds the tagged strings built in AddLinkAction, or plain URLs for external links, in menu
      // order. It is null until showDialog has run.
      return (Vector)linkData.clone();
   } // end method

   /**
    * Returns the button appearance choice from the given panel.
    * 0: Forms button 1: Custom graphic 2: no button
    * 
    * @returns the appearance as an int
    */
   public int getAppearance() {
      return componentAppearance;
   } // end method

   /**
    * Returns the button text choice from the given panel
    * 
    * @returns data object as a string
    */
   public String getButtonText() {
      return textInfo;
   } // end method

   /**
    * Returns the button graphic choice from the given panel
    * 
    * @returns data object as a string
    */
   public String getButtonGraphic() {
      return graphicInfo;
   } // end method

   public void addActionListener(ActionListener l) {
      // listenerList is the list inherited from JComponent; fireActionPerformed reads the same
      // list.
      listenerList.add(ActionListener.class, l);
   } // end method

   public void removeActionListener(ActionListener l) {
      listenerList.remove(ActionListener.class, l);
   } // end method

   protected void fireActionPerformed(String actionCommand) {
      // Guaranteed to return a non-null array
      Object[] listeners = listenerList.getListenerList();
      // Process the listeners last to first, notifying
      // those that are interested in this event
      ActionEvent actionEvent = null;
      // The listener list stores (class, listener) pairs, hence the step of 2 starting at length -
      // 2. The most recently added listener is notified first, and all of them share one event.
      for (int i = listeners.length - 2; i >= 0; i -= 2) {
         if (listeners[i] == ActionListener.class) {
            // Lazily create the event:
            if (actionEvent == null) {
               actionEvent = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, actionCommand);
            }
            ((ActionListener) listeners[i + 1]).actionPerformed(actionEvent);
         } // end if
      } // end for
   } // end method

} // end of class GoMenuWizard

//End of the GoMenuWizard
