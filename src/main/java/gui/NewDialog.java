/*
 * Collects album data in a dialog and returns it as an Album. Components are built lazily: each
 * private getter creates its component on the first call and returns the same one afterwards.
 * Adding the south and center panels in the constructors builds the whole tree. A caller runs
 * showDialog, which waits in setVisible(true) when the dialog is modal, then disposes it and
 * returns the album field. OK fills album through getAlbumInfo and Cancel sets it to null. Songs
 * from AddSongDialog build up in the songs list, which getAlbumInfo reads when OK is pressed.
 */
package gui;

import albums.Album;
import albums.Song;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.LinkedList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.filechooser.FileNameExtensionFilter;

import net.miginfocom.swing.MigLayout;

public class NewDialog extends JDialog {
	private JPanel newSouthPanel;
	private JButton btnOk;
	private JButton btnCancel;
	private JPanel newCenterPanel;
	private JTabbedPane newTabbedPane;
	private JPanel basicInfoPanel;
	private JPanel coverInfoPanel;
	private JLabel lblTitle;
	private JLabel lblAuthor;
	private JLabel lblYear;
	private JTextField titleTextField;
	private JTextField authorTextField;
	private JTextField yearTextField;
	private JLabel lblCover;
	private JButton btnGetCover;
	private JButton btnAddSong;
	private JLabel lblCoverPhoto;
	private JLabel lblSongs;
	private JComboBox songsComboBox;
	private Album album;
	/**
	 * Lets the anonymous listener in getBtnAddSong pass this dialog as the owner of AddSongDialog,
	 * since inside the listener this means the listener itself.
	 */
	private NewDialog parent = this;
	private AddSongDialog addSongDialog;
	private Song song;
	/**
	 * Stays null until the first song is added, so an album confirmed with no songs keeps a null
	 * song list.
	 */
	private List<Song> songs;
	
	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		// Builds and shows the dialog on the event dispatch thread, where Swing components are
		// meant to be created.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					NewDialog dialog = new NewDialog();
					dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
					dialog.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Create the dialog.
	 */
	public NewDialog() {
		setTitle("New");
		setBounds(200, 200, 450, 300);
		// Adding the panels calls the lazy getters, which create every field the listeners and
		// getAlbumInfo later use without null checks.
		getContentPane().add(getNewSouthPanel(), BorderLayout.SOUTH);
		getContentPane().add(getNewCenterPanel(), BorderLayout.CENTER);
		
	}
	
	public NewDialog(JFrame frame, boolean modal) {
		// With modal set to true, setVisible(true) in showDialog blocks until OK or Cancel hides
		// the dialog.
		super(frame, modal);
		setTitle("New");
		setBounds(200, 200, 450, 300);
		getContentPane().add(getNewSouthPanel(), BorderLayout.SOUTH);
		getContentPane().add(getNewCenterPanel(), BorderLayout.CENTER);
	}
	private JPanel getNewSouthPanel() {
		if (newSouthPanel == null) {
			newSouthPanel = new JPanel();
			// A new JPanel uses FlowLayout, so the cast holds, and right alignment places OK and
			// Cancel at the right edge.
			FlowLayout flowLayout = (FlowLayout) newSouthPanel.getLayout();
			flowLayout.setAlignment(FlowLayout.RIGHT);
			newSouthPanel.add(getBtnOk());
			newSouthPanel.add(getBtnCancel());
		}
		return newSouthPanel;
	}
	private JButton getBtnOk() {
		if (btnOk == null) {
			btnOk = new JButton("OK");
			btnOk.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// The album is built before hiding, because hiding is what lets showDialog
					// return the album field.
					album = getAlbumInfo();
					setVisible(false);
				}
			});
		}
		return btnOk;
	}
	private JButton getBtnCancel() {
		if (btnCancel == null) {
			btnCancel = new JButton("Cancel");
			btnCancel.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// A null album tells the caller of showDialog that the user cancelled.
					album = null;
					setVisible(false);
				}
			});
		}
		return btnCancel;
	}
	private JPanel getNewCenterPanel() {
		if (newCenterPanel == null) {
			newCenterPanel = new JPanel();
			newCenterPanel.setLayout(new BorderLayout(0, 0));
			newCenterPanel.add(getNewTabbedPane(), BorderLayout.CENTER);
		}
		return newCenterPanel;
	}
	private JTabbedPane getNewTabbedPane() {
		if (newTabbedPane == null) {
			newTabbedPane = new JTabbedPane(JTabbedPane.TOP);
			newTabbedPane.addTab("Basic info", null, getBasicInfoPanel(), null);
			newTabbedPane.addTab("Cover info", null, getCoverInfoPanel(), null);
		}
		return newTabbedPane;
	}
	private JPanel getBasicInfoPanel() {
		if (basicInfoPanel == null) {
			basicInfoPanel = new JPanel();
			// Two columns, with labels in column 0 and text fields in column 1, which grows to
			// take extra width, and three rows for title, author and year.
			basicInfoPanel.setLayout(new MigLayout("", "[][grow]", "[][][]"));
			basicInfoPanel.add(getLblTitle(), "cell 0 0,alignx trailing");
			basicInfoPanel.add(getTitleTextField(), "cell 1 0,growx");
			basicInfoPanel.add(getLblAuthor(), "cell 0 1,alignx trailing");
			basicInfoPanel.add(getAuthorTextField(), "cell 1 1,growx");
			basicInfoPanel.add(getLblYear(), "cell 0 2,alignx trailing");
			basicInfoPanel.add(getYearTextField(), "cell 1 2,growx");
		}
		return basicInfoPanel;
	}
	private JPanel getCoverInfoPanel() {
		if (coverInfoPanel == null) {
			coverInfoPanel = new JPanel();
			// The middle column is 219 wide for the cover, and the photo label spans its three
			// rows through "cell 1 0 1 3".
			coverInfoPanel.setLayout(new MigLayout("", "[][219.00][grow]", "[][grow][]"));
			coverInfoPanel.add(getLblCover(), "cell 0 0");
			coverInfoPanel.add(getLblCoverPhoto(), "cell 1 0 1 3,alignx center,aligny center");
			coverInfoPanel.add(getLblSongs(), "cell 2 0");
			coverInfoPanel.add(getBtnGetCover(), "cell 0 1,aligny bottom");
			coverInfoPanel.add(getSongsComboBox(), "cell 2 1,growx,aligny top");
			coverInfoPanel.add(getBtnAddSong(), "cell 0 2,growx");
		}
		return coverInfoPanel;
	}
	
	/**
	 * Returns the Album built by OK or null after Cancel, and dispose releases the window once it
	 * has been hidden.
	 */
	public Album showDialog() {
		setVisible(true);
		dispose();
		return this.album;
	}
	private JLabel getLblTitle() {
		if (lblTitle == null) {
			lblTitle = new JLabel("Title");
		}
		return lblTitle;
	}
	private JLabel getLblAuthor() {
		if (lblAuthor == null) {
			lblAuthor = new JLabel("Author");
		}
		return lblAuthor;
	}
	private JLabel getLblYear() {
		if (lblYear == null) {
			lblYear = new JLabel("Year");
		}
		return lblYear;
	}
	private JTextField getTitleTextField() {
		if (titleTextField == null) {
			titleTextField = new JTextField();
			titleTextField.setColumns(10);
		}
		return titleTextField;
	}
	private JTextField getAuthorTextField() {
		if (authorTextField == null) {
			authorTextField = new JTextField();
			authorTextField.setColumns(10);
		}
		return authorTextField;
	}
	private JTextField getYearTextField() {
		if (yearTextField == null) {
			yearTextField = new JTextField();
			yearTextField.setColumns(10);
		}
		return yearTextField;
	}
	private JLabel getLblCover() {
		if (lblCover == null) {
			lblCover = new JLabel("Cover");
		}
		return lblCover;
	}
	private JButton getBtnGetCover() {
		if (btnGetCover == null) {
			btnGetCover = new JButton("Get cover");
			btnGetCover.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					JFileChooser chooser = new JFileChooser();
					FileNameExtensionFilter filter = new FileNameExtensionFilter(
					        "Images", "jpg", "gif", "jpeg", "png", "tiff");
					chooser.setFileFilter(filter);
					// Opens the chooser over the button, and the filter lists only files with the
					// given image extensions.
					int returnVal = chooser.showOpenDialog(btnGetCover);
					if(returnVal == JFileChooser.APPROVE_OPTION) {
						// Only an approved choice replaces the cover, so cancelling the chooser
						// keeps any image chosen earlier.
						lblCoverPhoto.setIcon(new ImageIcon(chooser.getSelectedFile().getAbsolutePath()));
					}
				}
			});
		}
		return btnGetCover;
	}
	private JButton getBtnAddSong() {
		if (btnAddSong == null) {
			btnAddSong = new JButton("Add song");
			btnAddSong.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// A new dialog is made on each click, and the song it returns is kept only
					// when it is not null.
					addSongDialog = new AddSongDialog(parent, true);
					song = addSongDialog.showDialog();
					if (song != null)
					{
						// Created on first use, so the list exists only once a song has been
						// added.
						if (songs == null) 
							songs = new LinkedList<>();
						songs.add(song);
						// A song with a null or empty title still goes into the list but gets no
						// combo box entry, so the box can show fewer songs than the album holds.
						if (song.getTitle() != null && !song.getTitle().isEmpty())
							songsComboBox.addItem(song.getTitle());
					}
				}
			});
		}
		return btnAddSong;
	}
	private JLabel getLblCoverPhoto() {
		if (lblCoverPhoto == null) {
			lblCoverPhoto = new JLabel("");
		}
		return lblCoverPhoto;
	}
	private JLabel getLblSongs() {
		if (lblSongs == null) {
			lblSongs = new JLabel("Songs");
		}
		return lblSongs;
	}
	private JComboBox getSongsComboBox() {
		if (songsComboBox == null) {
			songsComboBox = new JComboBox();
		}
		return songsComboBox;
	}
	
	/**
	 * Reads the current field values into a new Album, and an empty title or author stays null
	 * rather than becoming an empty string.
	 */
	private Album getAlbumInfo() {
		album = new Album();
		if (titleTextField.getText() != null && !titleTextField.getText().isEmpty())
			album.setTitle(titleTextField.getText());
		if (authorTextField.getText() != null && !authorTextField.getText().isEmpty())
			album.setAuthor(authorTextField.getText());
		// A year that is not an integer, such as an empty field or "19x3", prints the stack trace
		// and leaves the year at 0.
		try {
			album.setYear(Integer.parseInt(yearTextField.getText()));
		} catch (NumberFormatException e1) {
			e1.printStackTrace();
		}
		try {
			// The icon is null when no cover was chosen.
			album.setIcon(lblCoverPhoto.getIcon());
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		if (songs != null)
			album.setSongs(songs);
		return album;
	}
}
