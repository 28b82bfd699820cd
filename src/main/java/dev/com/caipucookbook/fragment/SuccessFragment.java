package dev.com.caipucookbook.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * Dialog telling that the copy to the cloud has finished; its button closes it.
 */
public class SuccessFragment extends DialogFragment {

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Built by the DialogFragment, so it is recreated with the fragment after a configuration
		// change.
		return new AlertDialog.Builder(getActivity())
				.setTitle("提示")
				.setMessage("复制成功")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Dismisses through the fragment, so the fragment is removed along with
						// the dialog.
						dismiss();
					}
				})
				.create();
	}
}
