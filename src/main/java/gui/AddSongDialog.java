/*
 * Collects a title and a duration for one new Song through two text fields and hands the result to
 * the caller. The constructor builds the button row and the form through lazy getters, each of
 * which creates its component once. OK copies the fields into the song field and hides the dialog,
 * and Cancel sets that field to null and hides it. showDialog returns whatever the field holds at
 * that moment, so it reflects the user's choice only when the dialog was built as modal.
 */
package gui;

import albums.Song;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import net.miginfocom.swing.MigLayout;

public class AddSongDialog extends JDialog {
	private JPanel southPanel;
	private JButton btnOk;
	private JButton btnCancel;
	private JPanel centerPanel;
	private JLabel lblTitle;
	private JLabel lblDuration;
	private JTextField titleTextField;
	private JTextField durationTextField;
	/**
	 * Shared by the button listeners and showDialog; it stays null until OK is pressed, so closing
	 * the window also yields null.
	 */
	private Song song;

	/**
	 * Create the dialog.
	 */
	public AddSongDialog(JDialog owner, boolean modal) {
		super(owner, modal);
		setTitle("Add song");
		setBounds(250, 250, 300, 150);
		getContentPane().add(getSouthPanel(), BorderLayout.SOUTH);
		getContentPane().add(getCenterPanel(), BorderLayout.CENTER);
	}
	private JPanel getSouthPanel() {
		if (southPanel == null) {
			southPanel = new JPanel();
			// The cast works because a new JPanel has a FlowLayout by default; giving the panel
			// another layout before this line would make the cast fail.
			FlowLayout flowLayout = (FlowLayout) southPanel.getLayout();
			flowLayout.setAlignment(FlowLayout.RIGHT);
			southPanel.add(getBtnOk());
			southPanel.add(getBtnCancel());
		}
		return southPanel;
	}
	private JButton getBtnOk() {
		if (btnOk == null) {
			btnOk = new JButton("OK");
			btnOk.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// The fields are read before hiding because hiding the modal dialog is what
					// lets the blocked showDialog call return.
					song = getSongInfo();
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
					// Clears a song left by an earlier OK, so a cancelled showing returns null.
					song = null;
					setVisible(false);
				}
			});
		}
		return btnCancel;
	}
	private JPanel getCenterPanel() {
		if (centerPanel == null) {
			centerPanel = new JPanel();
			// One label column at its preferred width, one field column that takes any extra
			// width, and two rows, one for title and one for duration.
			centerPanel.setLayout(new MigLayout("", "[][grow]", "[][]"));
			centerPanel.add(getLblTitle(), "cell 0 0,alignx trailing");
			centerPanel.add(getTitleTextField(), "cell 1 0,growx");
			centerPanel.add(getLblDuration(), "cell 0 1,alignx trailing");
			centerPanel.add(getDurationTextField(), "cell 1 1,growx");
		}
		return centerPanel;
	}

	/**
	 * Blocks until OK or Cancel hides the dialog (when built as modal), then disposes it. Returns
	 * null on Cancel or window close, otherwise the song built from the fields.
	 */
	public Song showDialog() {
		setVisible(true);
		// Dispose runs only once setVisible has returned; the song field is still readable after
		// disposal.
		dispose();
		return song;
	}
	private JLabel getLblTitle() {
		if (lblTitle == null) {
			lblTitle = new JLabel("Title");
		}
		return lblTitle;
	}
	private JLabel getLblDuration() {
		if (lblDuration == null) {
			lblDuration = new JLabel("Duration");
		}
		return lblDuration;
	}
	private JTextField getTitleTextField() {
		if (titleTextField == null) {
			titleTextField = new JTextField();
			titleTextField.setColumns(10);
		}
		return titleTextField;
	}
	private JTextField getDurationTextField() {
		if (durationTextField == null) {
			durationTextField = new JTextField();
			durationTextField.setColumns(10);
		}
		return durationTextField;
	}

	/**
	 * An empty title is left null; the song is still returned.
	 */
	private Song getSongInfo() {
		// A fresh Song on each OK, so the duration starts at 0 and the title at null.
		song = new Song();
		if (titleTextField.getText() != null && !titleTextField.getText().isEmpty())
			song.setTitle(titleTextField.getText());
		try {
			// A blank or non-numeric duration is only logged; the duration then stays 0.
			song.setDuration(Double.parseDouble(durationTextField.getText()));
		} catch (NumberFormatException e1) {
			e1.printStackTrace();
		}
		// Example: title "" and duration "long" give a song whose toString is "null (0.0)".
		return song;
	}
}
