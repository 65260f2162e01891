/*
 * Confirm handler of the contact edit dialog. It copies the trimmed name and number from the two
 * edit fields into the ContactBean and recomputes its sort key from the new name. It then updates,
 * inside a database transaction, the row whose id is looked up by the contact's old name. If the
 * update reports success a toast is shown. The adapter is refreshed unless an exception is thrown,
 * and the dialog is dismissed afterwards.
 */
package com.welvemex.zxl.appproject.fragment;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.welvemex.zxl.appproject.bean.ContactBean;
import com.welvemex.zxl.appproject.db.ContactDatabase;

final class EditConfirmListener implements DialogInterface.OnClickListener {
	final ContentFragment fragment;
	private final String oldName;
	private final ContactBean contact;
	private final EditText phoneEdit;
	private final EditText nameEdit;

	EditConfirmListener(ContentFragment fragment, EditText nameEdit, EditText phoneEdit, ContactBean contact, String oldName)
	  {
	    this.fragment = fragment;
	    this.nameEdit = nameEdit;
	    this.phoneEdit = phoneEdit;
	    this.contact = contact;
	    this.oldName = oldName;
	  }
	  public final void onClick(DialogInterface dialog, int which)
	  {
	    String name = this.nameEdit.getText().toString().trim();
	    String number = this.phoneEdit.getText().toString().trim();
	    this.contact.setName(name);
	    this.contact.setNumber(number);
	    this.contact.setSortKey(ContentFragment.toPinyinInitials(name));
	    ContactDatabase database = null;
	    try
	    {
	      database = ContactDatabase.getInstance(this.fragment.hostActivity);       
	      database.beginTransaction();
	      // The row is looked up by the name before editing, because the bean already holds the
	      // new name at this point.
	      int id = database.queryIdByName(this.oldName);
	      boolean updated = database.updateContact(this.contact, "_id = " + id);
	      database.commitTransaction();
	      if (updated)
	      {
	    	  Toast.makeText(fragment.hostActivity, "修改成功", Toast.LENGTH_LONG).show();
	      }
		this.fragment.adapter.notifyDataSetChanged();
      } catch (Exception e) {
        e.printStackTrace();
      }
      finally
      {
        database.endTransaction();
      }
      dialog.dismiss();
    }
}
