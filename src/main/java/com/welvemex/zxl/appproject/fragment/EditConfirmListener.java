package com.welvemex.zxl.appproject.fragment;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.welvemex.zxl.appproject.bean.ContactBean;
import com.welvemex.zxl.appproject.db.ContactDatabase;

/**
 * Dialog confirm handler: writes the edited name and number into the contact and then into its
 * database row.
 */
final class EditConfirmListener implements DialogInterface.OnClickListener {
	final ContentFragment fragment;
	private final String rowId;
	private final ContactBean contact;
	private final EditText phoneEdit;
	private final EditText nameEdit;

	EditConfirmListener(ContentFragment localContentFragment, EditText paramEditText1, EditText paramEditText2, ContactBean paramContactBean, String paramString)
	  {
	    this.fragment = localContentFragment;
	    this.nameEdit = paramEditText1;
	    this.phoneEdit = paramEditText2;
	    this.contact = paramContactBean;
	    this.rowId = paramString;
	  }
	  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
	  {
	    String str1 = this.nameEdit.getText().toString().trim();
	    String str2 = this.phoneEdit.getText().toString().trim();
	    this.contact.setName(str1);
	    this.contact.setNumber(str2);
	    // The sort key is rebuilt from the new name, so the row sorts under the initials of its
	    // new name.
	    this.contact.setSortKey(ContentFragment.toPinyinInitials(str1));
	    ContactDatabase localContactDatabase = null;
	    try
	    {
	      localContactDatabase = ContactDatabase.getInstance(this.fragment.hostActivity);       
	      // The id lookup and the update share one transaction, which is committed only after
	      // updateContact returns.
	      localContactDatabase.beginTransaction();
	      int i = localContactDatabase.queryIdByName(this.rowId);
	      boolean bool = localContactDatabase.updateContact(this.contact, "_id = " + i);
	      localContactDatabase.commitTransaction();
	      // The toast appears only when updateContact reports success, but the adapter is
	      // refreshed whenever no exception was thrown.
	      if (bool)
	      {
	    	  Toast.makeText(fragment.hostActivity, "修改成功", Toast.LENGTH_LONG).show();
	      }
		this.fragment.adapter.notifyDataSetChanged();
      } catch (Exception localException2) {
        localException2.printStackTrace();
      }
      finally
      {
        localContactDatabase.endTransaction();
      }
      // The dialog closes whether or not the update succeeded.
      paramDialogInterface.dismiss();
    }
}
