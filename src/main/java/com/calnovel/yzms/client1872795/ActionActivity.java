package com.calnovel.yzms.client1872795;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.nd.analytics.NdAnalytics;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Pattern;

import unnamed.ActionItemClickListener;
import unnamed.EmptyEditorActionListener;
import unnamed.ContactPickClickListener;
import unnamed.DummyEditorActionListener;
import unnamed.NullEditorActionListener;
import unnamed.StringPair;
import unnamed.ActionLayout;
import unnamed.ActionCheckBoxLayout;
import unnamed.ActionRow;
import unnamed.ActionModel1Layout;
import unnamed.ActionUploadImgLayout;
import unnamed.ActionLauncher;
import unnamed.AppUtils;
import unnamed.ActionLoader;
import unnamed.UploadFile;
import unnamed.DisplayUtil;
import unnamed.ActionItem;
import unnamed.FormField;
import unnamed.FormSection;
import unnamed.FormOption;
import unnamed.WXShareTask;
import unnamed.ChoiceDialogData;
import unnamed.UnselectFileListener;
import unnamed.SelectFileListener;
import unnamed.TakePhotoListener;
import unnamed.PickImageListener;
import unnamed.PickFileListener;
import unnamed.CheckBoxChangeListener;
import unnamed.ImagePreviewListener;
import unnamed.LinkedSpinnerListener;
import unnamed.ErrorDialogItemListener;
import unnamed.ImageFieldClickListener;
import unnamed.CounterTextWatcher;

public class ActionActivity extends BaseActivity {
	public ActionItem actionItem;
	public FormSection formSection;
	public LinearLayout container;
	// The form body (actionll of the action layout) that the fields are added to.
	public LinearLayout contentLayout;
	public ProgressDialog progressDialog;
	private ArrayList rows = new ArrayList();
	public Uri uploadImage = null;
	public ActionUploadImgLayout uploadImgLayout = null;
	public Button selectFileButton = null;
	public Button unselectFileButton = null;
	public Uri fileUri = null;
	private Button contactButton=null;
	private boolean inGroup = false;
	public Boolean formBuilt = false;
	private Bundle savedState = null;
	public ArrayList checkedItems = new ArrayList();
	private int shareType;
	private boolean forShare = false;
	private Runnable loader = new ActionLoader(this);
	public Handler handler = new Handler();
	private int pendingRequestCode = 0, pendingResultCode = 0;
	private Intent pendingData = null;
	private Boolean hasPendingResult = false;
	public boolean loadFinished = false;
	public boolean finished = false;
	public boolean dialogShown = false;

	public static Boolean setHasPendingResult(ActionActivity a, Boolean value) {
		a.hasPendingResult = value;
		return value;
	}
		
	/**
	 * Validates every row in order and stops at the first failing field with a toast, so nothing
	 * is sent unless all fields pass. The query string is built as "&name=value" pairs, so it
	 * always starts with "&" when non-empty.
	 */
	public static void submitForm(ActionActivity a,Context context, ActionItem ai,
			ArrayList fields) {
		a.showNavigation();
		UploadFile uploadFile = null;
		String param = "", userinputs = "";
		byte[] bitmapBytes = null;
		String curImgFieldName = "FileParam";
		// Row order decides which failing field is reported first and the order of pairs in param.
		for (Iterator i = a.rows.iterator(); i.hasNext();) {
			ActionRow r = (ActionRow) i.next();
			if (r.view instanceof EditText) {
				if (!((FormField) (fields.get(r.position))).optional
						&& ((EditText) r.view).getText().toString().equals("")) {
					Toast.makeText(
							context,
							((FormField) (fields.get(r.position))).label
							+ a.getString(R.string.cannotempty), Toast.LENGTH_LONG).show();
					return;
				}
				if (((FormField) (fields.get(r.position))).maxLength > 0) {
					if (((EditText) r.view).getText().length() > ((FormField) (fields
							.get(r.position))).maxLength) {
						Toast.makeText(
								context,
								((FormField) (fields.get(r.position))).label
								+ a.getString(R.string.exceed)
										+ ((FormField) (fields
												.get(r.position))).maxLength
												+ a.getString(R.string.limitnum),
										Toast.LENGTH_LONG).show();
						return;
					}
				}
				if (!((FormField) (fields.get(r.position))).regex.equals("")) {
					Pattern p = Pattern
							.compile(((FormField) (fields.get(r.position))).regex);
					java.util.regex.Matcher m = p
							.matcher(((EditText) r.view).getText());
					if (!m.matches()) {
						Toast.makeText(
								context,
								((FormField) (fields.get(r.position))).regexMessage,
								Toast.LENGTH_LONG).show();
						return;
					}
				}
				// A required empty field was already rejected above, so this else branch only runs
				// for input that bypassed the first check.
				if (((FormField) (fields.get(r.position))).optional
						|| !((EditText) r.view).getText().toString().equals("")) {
					try {
						param = param
								+ "&"
								+ ((FormField) (fields.get(r.position))).name
								+ "=";
						param = param
								+ URLEncoder.encode(
										((EditText) r.view).getText().toString(),
										"UTF-8");
						// Raw texts are joined with no separator; the share task receives "ab" for
						// inputs "a" and "b".
						userinputs=userinputs + ((EditText) r.view).getText().toString();
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
				} else {
					Toast.makeText(
							context,
							((FormField) (fields.get(r.position))).label
							+ a.getString(R.string.cannotempty), Toast.LENGTH_LONG).show();
					return;
				}
			} else if (r.view instanceof Spinner) {
				param = param + "&"
						+ ((FormField) (fields.get(r.position))).name + "=";
				// The spinner value comes from the option list stored on the row, at the same
				// index as the adapter label. It is appended without URL encoding.
				param = param
						+ ((FormOption) r.list
								.get(((Spinner) r.view).getSelectedItemPosition())).value;
			} else if (r.view instanceof ImageView) {
				param = param + "&"
						+ ((FormField) (fields.get(r.position))).name + "=";
				// An image field submits its hint (the image address) as its value. When sharing,
				// its drawing cache is also captured as bytes, which only works if caching was
				// enabled on that view.
				param = param + ((FormField) (fields.get(r.position))).hint;
				if (a.shareType == 2 || a.shareType == 1)
					bitmapBytes = DisplayUtil.bitmapToByteArray(
							((ImageView) r.view).getDrawingCache(), true);
				((ImageView) r.view).setEnabled(false);
			} else if (r.view instanceof CheckBox) {

			} else if (r.view == null) {
				// A row with no view is a FILE field. Its name becomes the multipart field name,
				// and "FileParam" is used if the form has none.
				curImgFieldName = ((FormField) (fields.get(r.position))).name;
			}
		}

		// For each CHECKBOX field only the first matching entry in checkedItems is sent, because
		// of the break.
		for(int i=0;i<fields.size();i++){
			if(((FormField)fields.get(i)).type.equals("CHECKBOX")){			
				for(int k=0;k<a.checkedItems.size();k++){				
					if(((FormField)fields.get(i)).name.equals(((StringPair)a.checkedItems.get(k)).key)){
						param = param + "&" + ((FormField)fields.get(i)).name
								+ "=";
						param = param
								+ ((StringPair) a.checkedItems
										.get(k)).value;
						break;
					}
				}
			}
		}
		
		if (a.uploadImage != null) {
			try {
				Bitmap bitmap = BitmapFactory.decodeFile((a.uploadImage)
						.getPath());
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				bitmap.compress(Bitmap.CompressFormat.JPEG, 70, baos);

				byte[] bitmapBytes1 = baos.toByteArray();
				baos.close();
				uploadFile = new UploadFile("zhuiclientimage.jpg",
						bitmapBytes1, curImgFieldName, "image/jpeg");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}			
		
		// The file is read after the image, so when both a picked file and a photo are set, the
		// file replaces the image as the single upload.
		if (a.fileUri != null) {
			try {
				File file = new File((a.fileUri).getPath());
				FileInputStream in = new FileInputStream(file);
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				byte[] buff = new byte[1024];
				int read = 0;
				while ((read = in.read(buff)) > 0) {
					baos.write(buff, 0, read);
				}
				byte[] bitmapBytes1 = baos.toByteArray();
				in.close();
				uploadFile = new UploadFile(file.getName(),
						bitmapBytes1, curImgFieldName, "application/octet-stream");
			} catch (Exception e) {
				Toast.makeText(a,e.getMessage(),Toast.LENGTH_LONG).show();
			}
		}

		// Share types 1 and 2 hand the form to WXShareTask and close this screen. Type 2 is passed
		// as true to the task. In this branch param, uploadFile and ai are not used.
		if (a.shareType == 2 || a.shareType == 1) {
			new WXShareTask(a, a.formSection.formId,
					a.formSection.sectionId, userinputs, a.shareType == 2,
					bitmapBytes).execute();
			a.finish();
		} else {
			ActionLauncher.launchActionWithParams(a, ai, param,
					(uploadFile != null ? new UploadFile[] { uploadFile } : null));
		}
	}
	
	/**
	 * Builds one labelled input block for a field and registers an ActionRow for it. The position
	 * stored in the row must be the field's index in the list later passed to submitForm.
	 */
	public static void addFormField(ActionActivity a,LinearLayout container,
			FormField ff, int position) {
		LinearLayout input = new LinearLayout(a);
		input.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT));
		input.setOrientation(LinearLayout.VERTICAL);
		input.setPadding(5, 5, 5, 5);
		TextView label = new TextView(a);
		label.setText(ff.label);
		label.setPadding(0, 0, 0, 10);
		label.setTextAppearance(a.getApplicationContext(),
				R.style.actiontextstyle);
		input.addView(label, LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		if (ff.type.equals("TEXTBOX")) {
			EditText textbox = new EditText(a);
			textbox.setBackgroundResource(R.drawable.action_textbg);
			label.setTextAppearance(a.getApplicationContext(),
					R.style.actiontextstyle);
			ActionRow r = new ActionRow(ff, textbox, position);
			a.rows.add(r);
			textbox.setHint(ff.hint);
			textbox.setOnEditorActionListener(new EmptyEditorActionListener(a));		
			if (ff.mode == 1) {
				a.contactButton = new Button(a);
				a.contactButton.setText(R.string.selectcontacts);
				a.contactButton.setOnClickListener(new ContactPickClickListener(a));
			}
			if (!ff.defaultValue.equals(""))
				textbox.setText(ff.defaultValue);
			// A restored instance wins over defaultValue. The saved value is keyed by field name,
			// as written in onSaveInstanceState.
			if (a.savedState != null)
				textbox.setText(a.savedState.getString(ff.name));
			input.addView(textbox, LayoutParams.FILL_PARENT,
					LayoutParams.WRAP_CONTENT);
			// The contact button goes under its text box, where ContactPickClickListener looks
			// for the box to fill.
			if (ff.mode == 1)
				input.addView(a.contactButton, LayoutParams.FILL_PARENT,
						LayoutParams.WRAP_CONTENT);
		} else if (ff.type.equals("PASSWORD")) {
			EditText pwd = new EditText(a);
			ActionRow r = new ActionRow(ff, pwd, position);
			a.rows.add(r);
			pwd.setBackgroundResource(R.drawable.action_textbg);
			label.setTextAppearance(a.getApplicationContext(),
					R.style.actiontextstyle);
			pwd.setHint(ff.hint);
			pwd.setMaxLines(1);
			pwd.setOnEditorActionListener(new DummyEditorActionListener(a));	
			pwd
					.setTransformationMethod(PasswordTransformationMethod
							.getInstance());
			if (!ff.defaultValue.equals(""))
				pwd.setText(ff.defaultValue);
			if (a.savedState != null)
				pwd.setText(a.savedState.getString(ff.name));
			input.addView(pwd, LayoutParams.FILL_PARENT,
					LayoutParams.WRAP_CONTENT);
		} else if (ff.type.equals("TEXTAREA")) {
			EditText textarea = new EditText(a);
			textarea.setBackgroundResource(R.drawable.action_textbg);
			label.setTextAppearance(a.getApplicationContext(),
					R.style.actiontextstyle);
			textarea.setHint(ff.hint);
			textarea.setGravity(Gravity.TOP);
			textarea.setOnEditorActionListener(new NullEditorActionListener(a));
			ActionRow r = new ActionRow(ff, textarea, position);
			a.rows.add(r);
			LinearLayout.LayoutParams LP = new LinearLayout.LayoutParams(
					android.view.ViewGroup.LayoutParams.FILL_PARENT,
					android.view.ViewGroup.LayoutParams.WRAP_CONTENT, 1);
			input.addView(textarea, LP);
			if (!ff.defaultValue.equals(""))
				textarea.setText(ff.defaultValue);
			if (a.savedState != null)
				textarea.setText(a.savedState.getString(ff.name));
		}
		 else if (ff.type.equals("FILE")) {
			// A FILE row has a null view. submitForm depends on this to find the upload field
			// name.
			ActionRow r = new ActionRow(ff, null, position);
			a.rows.add(r);
			LinearLayout fileInput = new LinearLayout(a);
			if (ff.mode == 0) {
				a.selectFileButton = new Button(a);
				a.unselectFileButton = new Button(a);
				a.selectFileButton.setText(R.string.selectfile);
				a.unselectFileButton.setText(R.string.unselectfile);
				a.unselectFileButton.setVisibility(View.GONE);
				a.unselectFileButton.setOnClickListener(new UnselectFileListener(a));
				a.selectFileButton.setOnClickListener(new SelectFileListener(a));			
				fileInput.addView(a.selectFileButton, new LinearLayout.LayoutParams(
						LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1));
				fileInput.addView(a.unselectFileButton,
						new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
								LayoutParams.WRAP_CONTENT, 1));
			} else if (ff.mode == 1) {
				a.uploadImgLayout = new ActionUploadImgLayout(a, a);
				ActionUploadImgLayout.getDeleteButton(a.uploadImgLayout).setOnClickListener(
						new TakePhotoListener(a));
				ActionUploadImgLayout.getUploadLayout(a.uploadImgLayout).setOnClickListener(
						new PickImageListener(a));
				ActionUploadImgLayout.getSelectLayout(a.uploadImgLayout).setOnClickListener(
						new PickFileListener(a));
				fileInput.addView(a.uploadImgLayout, new LinearLayout.LayoutParams(
						LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1));
			}
			input.addView(fileInput, new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1));
		} else if (ff.type.equals("SELECT") || ff.type.equals("RADIO")) {
			Spinner s = new Spinner(a);
			s.setBackgroundResource(R.drawable.simplespinner);
			ActionRow r = new ActionRow(ff, s, position);
			r.list = new ArrayList();
			a.rows.add(r);
			input.addView(s, LayoutParams.FILL_PARENT,
					LayoutParams.WRAP_CONTENT);
			// The initial selection is the last option whose value equals defaultValue, or index 0
			// when none match.
			int count = ff.options.size();
			String currentValue = ff.defaultValue;
			int currentIndex = 0;
			ArrayList options = new ArrayList();
			for (int j = 0; j < count; j++) {
				FormOption fo = (FormOption) ff.options.get(j);
				if (fo.value.equals(currentValue))
					currentIndex = j;
				r.list.add(fo);
				options.add(fo.label);
			}
			ArrayAdapter adapter = new ArrayAdapter(a,
					R.layout.simplespinner_item, options.toArray(new String[0]));
			s.setAdapter(adapter);
			s.setSelection(currentIndex);
			// The saved spinner index replaces the default selection; it is stored by
			// onSaveInstanceState with putInt under the same name.
			if (a.savedState != null)
				s.setSelection(a.savedState.getInt(ff.name));
		} else if (ff.type.equals("CHECKBOX")) {
			// Checkboxes get no ActionRow. Their state reaches submitForm only through
			// checkedItems, which CheckBoxChangeListener updates, and each box's tag holds its
			// FormOption.
			for (int i = 0; i < ff.options.size(); i++) {
				ActionCheckBoxLayout l = new ActionCheckBoxLayout(a, a);
				ActionCheckBoxLayout.getCheckBox(l).setText(((FormOption) ff.options.get(i)).label);
				ActionCheckBoxLayout.getCheckBox(l).setTextColor(a.getResources().getColor(R.color.listsummarycolor));
				ActionCheckBoxLayout.getCheckBox(l).setTag(ff.options.get(i));
				ActionCheckBoxLayout.getCheckBox(l).setOnCheckedChangeListener(new CheckBoxChangeListener(a,ff));
				LinearLayout.LayoutParams LP = new LinearLayout.LayoutParams(
						LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
				LP.setMargins(5, 5, 5, 10);
				ActionCheckBoxLayout.getCheckBox(l).setLayoutParams(LP);
				input.addView(l);
			}
		} else if (ff.type.equals("IMG")) {
			ImageView img = new ImageView(a);
			a.imageDownload.download(a,
					AppUtils.buildSizedImageUrl(a, ff.hint, 0, 0), img, a.graybmp, 0, 0, null,0);
			input.addView(img, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			img.setOnClickListener(new ImagePreviewListener(a,ff));
		}
		LinearLayout.LayoutParams LP = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		LP.setMargins(0, 5, 0, 5);
		container.addView(input, LP);
	}

	/**
	 * Only layout types 1 and 2 add any view; any other layoutType leaves the container unchanged.
	 * Only IMG and TEXTAREA fields of the section become rows.
	 */
	public static void addFormSection(ActionActivity a,LinearLayout container,
			FormSection fs) {
		switch (fs.layoutType) {
		case 1:
		case 2:
			// Create selection layout.
			ActionModel1Layout selectLayout = new ActionModel1Layout(a, a);
			boolean hasImage = false;
	        for (int j = 0; j < fs.fields.size(); j++) {
	            FormField curField = (FormField) fs.fields.get(j);
	        // set image of img.
	            if (curField.type.equals("IMG")) {
	            	int w = DisplayUtil.dipToPx(a,40.0f);
	            	ActionModel1Layout.getImageView(selectLayout).setDrawingCacheEnabled(true);
	                a.imageDownload.download(a, AppUtils.buildSizedImageUrl(a,
	                        curField.hint, w, w), ActionModel1Layout.getImageView(selectLayout),
	                        a.graybmp, w, w,null,0); 	                
	                ActionModel1Layout.getImageView(selectLayout).setOnClickListener(new ImageFieldClickListener(a,curField));
	                // The row position is the field's index j in fs.fields, so the fields list
	                // given to submitForm must be this section's list.
	                a.rows.add(new ActionRow(curField,ActionModel1Layout.getImageView(selectLayout),j));	
	                hasImage = true;
	            }	        
	            if (curField.type.equals("TEXTAREA")) {
	            	ActionModel1Layout.getEditText(selectLayout).setHint(
	                        curField.hint);
	                ActionModel1Layout.getEditText(selectLayout).setText(
	                        curField.defaultValue);
	                // Starts the counter at the default text length. For a 12-character default
	                // the counter reads 12 followed by the sendnum text.
	                ActionModel1Layout.getNumTextView(selectLayout).setText(curField.defaultValue.length() + a.getResources()
	                        .getString(R.string.sendnum));
					ActionModel1Layout.getEditText(selectLayout).addTextChangedListener(
							new CounterTextWatcher(a,selectLayout));
	                ActionRow ar2 = new ActionRow(curField,
	                        ActionModel1Layout.getEditText(selectLayout), j);
	                a.rows.add(ar2);
	            }
	        }	       
	        if (hasImage)
	        	ActionModel1Layout.getImageView(selectLayout).setVisibility(View.VISIBLE);
	        else
	        	ActionModel1Layout.getImageView(selectLayout).setVisibility(View.GONE);
	        ActionModel1Layout.getSendButton(selectLayout).setOnClickListener(
					new ActionItemClickListener(a,fs));
			container.addView(selectLayout);
			break;
		}
	}

	public static boolean isInGroup(ActionActivity a) {
		return a.inGroup;
	}

	public static boolean setInGroup(ActionActivity a, boolean value) {
		a.inGroup = value;
		return value;
	}

	public static Runnable getLoader(ActionActivity a) {
		return a.loader;
	}

	/**
	 * Called by the form's controls when they are used; brings the navigation back as sending the
	 * form does.
	 */
	public static void onControlUsed(ActionActivity a) {
		a.showNavigation();
	}

	public static boolean isForShare(ActionActivity a) {
		return a.forShare;
	}
	
	/**
	 * Each row with a groupKey is linked to the first row whose name equals that key. If no row
	 * has that name the listener receives a null controller, so groupKey must name an existing
	 * field.
	 */
	public static void bindSpinnerListeners(ActionActivity a) {
		for (Iterator i = a.rows.iterator(); i.hasNext();) {
			ActionRow r = (ActionRow) i.next();
			if (!r.info.groupKey.equals("")) {
				String controllerName = r.info.groupKey;
				ActionRow controller = null;
				for (Iterator ii = a.rows.iterator(); ii.hasNext();) {
					ActionRow rr = (ActionRow) ii.next();
					if (rr.info.name.equals(controllerName)) {
						controller = rr;
						break;
					}
				}
				if (r.view instanceof Spinner) {
					((Spinner) r.view)
							.setOnItemSelectedListener(
									new LinkedSpinnerListener(a,controller,r)
							);
				}
			}

		}
	}

	public static Boolean getHasPendingResult(ActionActivity a) {
		return a.hasPendingResult;
	}

	public static int getPendingRequestCode(ActionActivity a) {
		return a.pendingRequestCode;
	}

	public static int getPendingResultCode(ActionActivity a) {
		return a.pendingResultCode;
	}

	public static Intent getPendingData(ActionActivity a) {
		return a.pendingData;
	}

	public static void showNavigation(ActionActivity a) {
		a.showNavigation();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getString(R.string.AnalyticsType).equals("2")) {
			AppUtils.statsOnCreate(this);
		}
		AppUtils.statsOnCreate(this);
		savedState = savedInstanceState;
		// Every launch must carry extras, because getExtras is used without a null check. When
		// IsForShare is true no ActionItem is read and actionItem stays null.
		Bundle extras = getIntent().getExtras();
		forShare = extras.getBoolean("IsForShare", false);
		shareType = extras.getInt("ShareType", 0);
		if (!forShare)
			actionItem = (ActionItem) getIntent().getSerializableExtra(
					"ActionItem");
		this.mainview.removeAllViews();
		this.mainview.addView(new ActionLayout(this, this));			
	}
	
	/**
	 * The menu holds the item titles, then "retry" when cd.complete is false, then "close". For 3
	 * items, incomplete, there are 5 entries: titles at 0..2, retry at 3, close at 4.
	 * ErrorDialogItemListener gets the same array to map clicks.
	 */
	public final void showErrorDialog(Context context, ChoiceDialogData cd) {
		int count = cd.actions.size() + 1;
		if (!cd.noRetry)
			count++;
		CharSequence[] items = new CharSequence[count];
		for (int i = 0; i < cd.actions.size(); i++) {
			ActionItem ai = (ActionItem) cd.actions.get(i);
			items[i] = ai.title;
		}
		if (!cd.noRetry)
			items[items.length - 2] = getString(R.string.retry);
		items[items.length - 1] = getString(R.string.close);
		AlertDialog.Builder builder;
		AlertDialog alertDialog;
		builder = new AlertDialog.Builder(context);
		builder.setTitle(getString(R.string.prompt) + cd.message);
		builder.setIcon(R.drawable.icon32x32);
		builder.setItems(items, new ErrorDialogItemListener(this,cd,items));
		// Showing can throw if the window is gone; the error is dropped and no dialog appears.
		try {
			alertDialog = builder.create();
			alertDialog.show();
		} catch (Exception ee) {
		}
	}
	
	/**
	 * Inside an activity group the group's shared menu bar is shown instead of this activity's
	 * own.
	 */
	private void showNavigation() {
		if (this.inGroup)
			ContentActivityGroup.menuBar.show();
		else
			menuBar.show();
	}

	/**
	 * Saves EditText text and spinner index under each field's name. Two fields with the same name
	 * overwrite each other, and the last one in row order wins.
	 */
	@Override
	protected void onSaveInstanceState(Bundle state) {
		super.onSaveInstanceState(state);
		for (Iterator i = this.rows.iterator(); i.hasNext();) {
			ActionRow r = (ActionRow) i.next();
			if (r.view instanceof EditText) {
				state
						.putString(r.info.name, ((EditText) r.view).getText()
								.toString());
			} else if (r.view instanceof Spinner) {
				state.putInt(r.info.name, ((Spinner) r.view)
						.getSelectedItemPosition());
			}
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
		} else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 60234 is acted on here before the RESULT_OK check. Its result codes (7, 8, 6, 1,
		// 2) are never RESULT_OK, so they return right after this switch and are never deferred.
		if (requestCode == 60234) {
			switch (resultCode) {
			case 7:
				Intent intent = new Intent(this, main.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
				break;
			case 8:
				intent = new Intent(this, main.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("RELOAD", true);
				startActivity(intent);
				break;
			case 6:
				this.setResult(2);
				this.finish();
				break;
			case 1:
				this.finish();
				break;
			case 2:
				new Thread(this.loader).start();
				break;
			}
		}
		// Only successful results go on. Picker or camera results that arrive before the form is
		// built (formBuilt) are parked in the pending fields. Just one result is held, so a second
		// early result overwrites the first.
		if (resultCode != RESULT_OK)
			return;
		if (!this.formBuilt) {
			this.pendingRequestCode = requestCode;
			this.pendingResultCode = resultCode;
			this.pendingData = data;
			this.hasPendingResult = true;
		} else {
			this.hasPendingResult = false;
			handleResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Request 1 is the camera shot, 2 a picked image, 3 a picked file whose path comes in the
	 * intent action, and 60234 the follow-up screen. Cases 1 and 2 need uploadImgLayout, and case
	 * 3 needs the select and unselect buttons, so those field modes must have been built.
	 */
	public final void handleResult(int requestCode, int resultCode, Intent data) {
		ContentResolver cr = getContentResolver();
		// Named by the current time in milliseconds so each stored picture gets its own private
		// file.
		String randomName = "ZHUI_T_IMAGE_" + String.valueOf(System.currentTimeMillis()) + ".png";
		switch (requestCode) {
		case 1:
			Uri u = null;
			try {
				// The camera writes to a fixed camera.jpg in the app's external files folder, and
				// each new shot replaces the last.
				String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar + "Android/data/" + getPackageName() + "/files/camera.jpg";
                File f = new File(path);
				u = Uri.fromFile(f);
			} catch (Exception e) {
				Toast.makeText(this,e.getMessage(),Toast.LENGTH_LONG).show();
				e.printStackTrace();
			}			
			if (u!=null) {		
				try {				
					ActionUploadImgLayout.getDeleteButton(uploadImgLayout).setVisibility(Button.VISIBLE);
					byte[] imgBytes = readImageBytes(cr.openInputStream(Uri.parse(u.toString())),500*7000);
					BitmapFactory.Options opt = new BitmapFactory.Options();
					// Files above 8 MiB decode at 1/3 scale per side, files from 4 MiB at 1/2, and
					// smaller files at full size.
					if (imgBytes.length > 8 * 1024 * 1024) {
						opt.inSampleSize = 3;
					} else if (imgBytes.length >= 4 * 1024 * 1024) {
						opt.inSampleSize = 2;
					} else if (imgBytes.length < 4 * 1024 * 1024) {
						opt.inSampleSize = 1;
					}
					Bitmap imgBm = BitmapFactory.decodeByteArray(imgBytes, 0,
							imgBytes.length, opt);
					ActionUploadImgLayout.getShowImage(uploadImgLayout).setImageBitmap(imgBm);
					FileOutputStream out = this
							.openFileOutput(
									randomName,
									MODE_PRIVATE);
					imgBm.compress(Bitmap.CompressFormat.JPEG, 90, out);
					out.close();					
					// uploadImage points at the re-encoded private copy, not the original, so
					// submitForm uploads the decoded, downscaled image.
					uploadImage = Uri.fromFile(getFileStreamPath(randomName));
				} catch (Exception e) {
					Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
				}
			}
			break;
		case 2:
			try {					
				ActionUploadImgLayout.getDeleteButton(uploadImgLayout).setVisibility(Button.VISIBLE);
				byte[] imgBytes = readImageBytes(cr.openInputStream(Uri.parse(data.getData().toString())),500*7000);
				BitmapFactory.Options opt = new BitmapFactory.Options();
				if (imgBytes.length > 8 * 1024 * 1024) {
					opt.inSampleSize = 3;
				} else if (imgBytes.length >= 4 * 1024 * 1024) {
					opt.inSampleSize = 2;
				} else if (imgBytes.length < 4 * 1024 * 1024) {
					opt.inSampleSize = 1;
				}
				Bitmap imgBm = BitmapFactory.decodeByteArray(imgBytes, 0,
						imgBytes.length, opt);
				try {
					ActionUploadImgLayout.getShowImage(uploadImgLayout).setImageBitmap(imgBm);	
					FileOutputStream out = this
							.openFileOutput(
									randomName,
									MODE_PRIVATE);
					imgBm.compress(Bitmap.CompressFormat.JPEG, 90, out);
					out.close();
					uploadImage = Uri.fromFile(getFileStreamPath(randomName));
				} catch (Exception e) {
					Toast.makeText(this, e.getMessage(),Toast.LENGTH_LONG).show();
				}
			} catch (Exception e) {
				Toast.makeText(this, e.getMessage(),Toast.LENGTH_LONG).show();
			}
			break;		
		case 3:
			try {
				String path = data.getAction();
				File file = new File(path);
				// Choosing a file swaps the select button for the unselect button, which shows the
				// file name.
				fileUri = Uri.fromFile(file);
				selectFileButton.setVisibility(View.GONE);
				unselectFileButton.setVisibility(View.VISIBLE);
				unselectFileButton.setText(getString(R.string.selected) + ":" + file.getName()
								+ "," + getString(R.string.clickcancel));
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 60234:
			switch (resultCode) {
			case 7:
				Intent intent = new Intent(this, main.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
				break;
			case 8:
				intent = new Intent(this, main.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				intent.putExtra("RELOAD", true);
				startActivity(intent);
				break;
			case 6:
				this.setResult(2);
				this.finish();
				break;
			case 1:
				this.finish();
				break;
			}
			break;
		}
	}
	
	/**
	 * The whole stream is copied into a ByteBuffer of initial capacity sizeHint, which grows
	 * whenever a read would not fit, and the stream is closed. Callers here pass 500*7000 =
	 * 3,500,000 bytes.
	 */
	private static byte[] readImageBytes(InputStream is, int sizeHint) throws IOException {
		byte[] buffer = new byte[4096];
		ByteBuffer baos = ByteBuffer.allocate(sizeHint);
		int bytesRead;
		int totalSize = 0;
		while ((bytesRead = is.read(buffer)) != -1) {
			if (bytesRead > baos.remaining())
				baos = ByteBuffer.allocate(baos.capacity() * 2 + bytesRead).put(baos.array(), 0, totalSize);
			baos.put(buffer, 0, bytesRead);
			totalSize += bytesRead;
		}
		is.close();
		byte[] returnData = new byte[totalSize];
		((Buffer) baos).flip();
		baos.get(returnData, 0, totalSize);		
		return returnData;
	}
	
	@Override
	protected void onPause() {
	    super.onPause();
	    // AnalyticsType "1" uses NdAnalytics sessions and "2" uses AppUtils tracking; onResume
	    // must use the same branch as here so sessions pair up.
	    if (getString(R.string.AnalyticsType).equals("1")) {
	    	NdAnalytics.onStopSession(this);              
	    }
	    else if (getString(R.string.AnalyticsType).equals("2")) {
	    	AppUtils.statsOnPause(this);
	    }

	}	
	
	@Override
	protected void onResume() {
	    super.onResume();
	    if (getString(R.string.AnalyticsType).equals("1")) {
	    	NdAnalytics.onStartSession(this);              
	    }
	    else if (getString(R.string.AnalyticsType).equals("2")) {
	    	AppUtils.statsOnResume(this);
	    }
	}
}
