/*
 * Provides a one-screen translator: text typed in the source field is sent to a web translation
 * endpoint as it changes, and the first translated sentence appears in the other field in a
 * language-specific font. applyAppBrandSettings picks the target language, request URL and font
 * from boolean resources. Each edit is passed to a shared Handler, which cancels the request still
 * running and starts a new AsyncTask. That task fetches the reply with getResponseDetails, parses
 * it with Gson and hands the result back to the UI thread through publishTranslatedText. The
 * static isEngToTamil flag decides which field is the source and which is the output, and a SQLite
 * language table is queried from the options menu.
 */
package com.ps.tamiltranslator;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.google.gson.GsonBuilder;
import com.ps.pslibrary.BaseActivity;
import com.ps.tamiltranslator.json.JSONResponse;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLEncoder;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.clapper.util.html.HTMLUtil;

/**
 * Sample application for translating the text from/to tamil to english and vice versa. 
 * 
 * 
 */
@SuppressLint("SetJavaScriptEnabled")
public class MainActivity extends BaseActivity implements View.OnClickListener
{
	private ImageView ivArrow=null;//Gets/Sets the image icon for normal/reverse translation.
	/**
	 * Static, so all instances share one handler; each onCreate replaces it with one that writes
	 * to that instance's fields.
	 */
	private static Handler handler = null; // Handler instance to process the edit text change event.
	private static boolean isEngToTamil = true; // tamil->eng or eng->tamil translation
	private EditText editText2 = null; // for displaying the translated text
	private DatabaseHelper dbHelper = null;
	EditText editText1 = null; // accepts the text for translation
	TextView tvDestLang = null; //destination languageStr
	ProgressBar progressBar1 = null; // for showing the progress
	/**
	 * The encoded text is appended directly to this value, so it must end with the query
	 * parameter's "=".
	 */
	private String url = ""; // translation api url.
	private Typeface font; 
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		getSupportActionBar().setHomeButtonEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(false);
		dbHelper = new DatabaseHelper(this); //initializes the database for saving the languages available
		// Checked only once, at creation. Setup continues below while the dialog shows, and its OK
		// button closes the activity.
		if(!isNetworkAvailable())
		{
			AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(this);  
	        myAlertDialog.setTitle("No network");  
	        myAlertDialog.setMessage("No internet connection found");  
	        myAlertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener()
	        {  
	        	@Override
	        	public void onClick(DialogInterface dialog, int which)
	        	{
	        		finish();
	        	}
	        });
	        myAlertDialog.show();
		}
		getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.grey)));
		getSupportActionBar().setTitle(Html.fromHtml("<font color='#003366'>" + "Tamil" + "</font>"));
		// This is BaseActivity's override, which inflates main_ui into its placeholder; the
		// findViewById calls below depend on it.
		setContentView(R.layout.main_ui); // sets the ui
		// gets the instance of arrow
		ivArrow = (ImageView)findViewById(R.id.ivArrow);
		ivArrow.setOnClickListener(this);
		// sets the default image icon for arrow.
		if (isEngToTamil) {
			ivArrow.setImageDrawable(getResources().getDrawable(R.drawable.translate));
		} else
			ivArrow.setImageDrawable(getResources().getDrawable(R.drawable.qrrow_up_icon));
		
		// gets the edittext
		editText1 = (EditText) findViewById(R.id.editText31);
		editText1.setBackgroundColor(getResources().getColor(R.color.grey));
		editText2 = (EditText) findViewById(R.id.editText4);
		editText2.setBackgroundColor(getResources().getColor(R.color.grey));
		tvDestLang = (TextView) findViewById(R.id.tvToLang);
		progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
		// sets the look n feel
		editText1.setBackgroundResource(R.drawable.rounded_edit_text);
		editText2.setBackgroundResource(R.drawable.rounded_edit_text);
		//sets whether the edittext should display the keyboard or not when it is focused.
		editText2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus)
			{
				// The output field is only written by the app, so focusing it hides the keyboard.
				if(hasFocus)
				{
					hideKeyboard(v);
				}
			}
		});

		// Must run after tvDestLang is found, since it sets that view's text, and before
		// setTypeface, since it assigns font and url.
		applyAppBrandSettings();
		editText2.setTypeface(font);
		handler = new Handler()
		{
			// Held inside the handler so the next message can cancel the task still in flight.
			AsyncTask<String, String, Void> backgroundThread = null;
			@Override
			public void handleMessage(Message msg)
			{
				super.handleMessage(msg);
				if(msg.getData() == null)
				{
					return;
				}
				
				if(backgroundThread != null)
				{
					// After cancel, onProgressUpdate checks isCancelled, so a late result from the
					// old request never overwrites the newer one.
					backgroundThread.cancel(true);
					
				}
				final String text = msg.getData().getString("text");
				backgroundThread  = new AsyncTask<String, String, Void>()
				{
					
					@Override
					protected Void doInBackground(String... params)
					{
						// Runs off the UI thread, where the blocking HTTP call below belongs. The
						// text is trimmed before encoding, so edge spaces are not sent.
						String source = params[0].trim();
						// Form-encodes the text; for example, "good morning" becomes
						// "good+morning", and the request then ends with "q=good+morning&sc=1".
						String htmlString = URLEncoder.encode(source);
                        String newUrl = "";
						if(isEngToTamil)
							newUrl = url+htmlString +"&sc=1";
						
						String response =getResponseDetails(newUrl);
						GsonBuilder gsonBuilder = new GsonBuilder();
						JSONResponse jsonRespobj = gsonBuilder.create().fromJson(response, JSONResponse.class);
						// A failed request or an empty body leaves nothing to show.
						if(jsonRespobj == null)
							return null;
						// Only the first sentence's translation is used. publishProgress hands it
						// to onProgressUpdate on the UI thread, because views cannot be touched
						// here.
						String resp = jsonRespobj.getSentences().get(0).getTrans();
						publishProgress(resp);
						return null;
					}
					
					@Override
					protected void onCancelled()
					{
						super.onCancelled();
					}
					
					@Override
					protected void onPostExecute(Void result)
					{
						super.onPostExecute(result);
						// A cancelled task skips this method, so the bar stays visible until the
						// replacing task finishes.
						progressBar1.setVisibility(View.INVISIBLE);

					}
					
					@Override
					protected void onPreExecute()
					{
						super.onPreExecute();
						progressBar1.setVisibility(View.VISIBLE);
					}
					
					@Override
					protected void onProgressUpdate(String... values)
					{
						super.onProgressUpdate(values);
						if(!isCancelled())
							publishTranslatedText(values[0]);
						
					}
				};
				
				backgroundThread.execute(text);
			}
		};

		
		editText1.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
				
			}
			
			@Override
			public void afterTextChanged(Editable s)
			{
				// In this direction, only the first field drives translation. Every change,
				// including each keystroke, sends a new request.
				if(isEngToTamil && handler != null)
				{
					Message msg = new Message();
					msg.getData().putString("text", s.toString());
					// dispatchMessage runs handleMessage at once on the calling UI thread instead
					// of queueing it, so the previous task is cancelled before the next line of
					// input is processed.
					handler.dispatchMessage(msg);
				}
				
			}
		});

		
		editText2.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			
			@Override
			public void afterTextChanged(Editable s)
			{
				// This watcher acts only when translating the other way. That way, the translated
				// text that publishTranslatedText writes into this field does not start a new
				// request.
				if(!isEngToTamil && handler != null)
				{
					Message msg = new Message();
					msg.getData().putString("text", s.toString());
					handler.dispatchMessage(msg);
				}
				
			}
		});

	}

	/**
	 * The result goes to whichever field is not the source for the current direction.
	 */
	public void publishTranslatedText(String text)
	{
		if(isEngToTamil)
		{
			editText2.setText(text);
		}
		else 
			editText1.setText(text);
	}
	/**
	 * Performs a blocking GET and returns the whole body as text. It returns null when the reply
	 * has no entity or when a protocol or I/O error is caught.
	 */
	public String getResponseDetails(String url)
	{
		HttpClient client = new DefaultHttpClient();
		HttpGet get = new HttpGet(url);
		HttpResponse res = null;
		String result = null;
		try 
		{
			res = client.execute(get);
			HttpEntity entity = res.getEntity();
			if (entity != null) 
			{
                // A Simple JSON Response Read
                InputStream instream = entity.getContent();
                result= convertStreamToString(instream);
                instream.close();
            }
		} 
		catch (ClientProtocolException e)
		{
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Reads an asset file as text through the same line reader and returns null if the asset
	 * cannot be opened.
	 */
	public String readFile(String filePath)
	{
		String value = null;
		AssetManager assetManager = getAssets();
		try {
			value= convertStreamToString(assetManager.open(filePath));
		} catch (IOException e) {
			e.printStackTrace();
		}
        return value;
    }

	/**
	 * Joins the stream line by line, appending "\n" after each line, and always closes the stream.
	 * An empty stream gives "". A read error returns whatever was collected up to that point.
	 */
	private static String convertStreamToString(InputStream is) {
		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		StringBuilder sb = new StringBuilder();
		String line = null;
		try {
			while ((line = reader.readLine()) != null) {
				if(line.contains("####"))
				{
					// Every "####" on the line is replaced by a fixed string written as HTML
					// character entities.
					line =  line.replaceAll("####", HTMLUtil.makeCharacterEntities("நல்வரவு"));
				}
				sb.append(line + "\n");
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return sb.toString();
	}



	@Override
	public void onBackPressed()
	{
		// Closes the screen straight away, without the fragment back-stack handling of the default
		// back action.
		finish();
	}
	
	/**
	 * Hides the keyboard. 
	 * @param v Any view component
	 */
	public void hideKeyboard(View v)
	{
		try
		{
			InputMethodManager imm	= (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			// The keyboard is hidden from the window that owns v; any failure is only printed.
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Verifies whether network is available or not
	 * @return true is returned if internet access is available otherwise false
	 */
	private boolean isNetworkAvailable() 
	{
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		// True whenever the system reports any active network; null means there is none.
		return activeNetworkInfo != null;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The item ids come from LANGUAGE_MENU and LANGUAGE_SUPPORT_MENU, which the switch below
		// matches.
		menu.add(Menu.NONE, LANGUAGE_MENU, Menu.NONE, "Language");
		menu.add(Menu.NONE, LANGUAGE_SUPPORT_MENU, Menu.NONE, "Language Support");
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = true;
		switch (item.getItemId()) {
		// Consumed with no action, and the method still reports it as handled.
		case LANGUAGE_MENU:
			break;
		case LANGUAGE_SUPPORT_MENU:
			// Reads the names of languages whose DOWNLOAD_STATUS is 0 from the table created by
			// DatabaseHelper, then closes the cursor after walking its rows.
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			if(db != null)
			{
				Cursor cursor = db.rawQuery("SELECT NAME FROM LANGUAGE WHERE DOWNLOAD_STATUS = ?", new String[]{"0"});
				while(cursor.moveToNext())
				{
				}
				cursor.close();
			}
			break;
		default:
			// Any other item, such as an action bar button, falls through to the base class.
			handled = super.onOptionsItemSelected(item);
			break;
		}
		return handled;
	}
	
	private static final int LANGUAGE_MENU = 1;
	private static final int LANGUAGE_SUPPORT_MENU = 2;
	
	public void createLanguageSupportDialog()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("Language Support").setCancelable(false);
		
	}

	@Override
	public void onClick(View v)
	{
        // Tapping the arrow resends the first field's current text, which repeats the translation
        // without an edit.
        if (v.getId() == R.id.ivArrow) {
            if (handler != null) {
                Message msg = new Message();
                msg.getData().putString("text", editText1.getText().toString());
                handler.dispatchMessage(msg);
            }
        }
	}
	private void applyAppBrandSettings(){
		boolean isTamil =getResources().getBoolean(R.bool.isTamil);
		boolean isHindi =getResources().getBoolean(R.bool.isHindi);
		boolean isTelugu =getResources().getBoolean(R.bool.isTelugu);

		// These are three independent checks, so the last true flag wins; for example, isTamil and
		// isTelugu both true give the Telugu URL, title, font and label. If none is true, url
		// stays "" and font stays null.
		if(isTamil){
			url = "http://translate.google.co.in/translate_a/t?client=webapp&sl=en&tl=ta&hl=en&q=";
			// This replaces the title set earlier in onCreate.
			getSupportActionBar().setTitle("Tamil");
			font= Typeface.createFromAsset(getAssets(), "TAMu_Maduram.ttf");
			tvDestLang.setText("Tamil");
		}if(isHindi){
			url = "http://translate.google.co.in/translate_a/t?client=webapp&sl=en&tl=hi&hl=en&q=";
			getSupportActionBar().setTitle("Hindi");
			font= Typeface.createFromAsset(getAssets(), "Mangal-Bold.ttf");
			tvDestLang.setText("Hindi");
		}if(isTelugu){
			url = "http://translate.google.co.in/translate_a/t?client=webapp&sl=en&tl=te&hl=en&q=";
			getSupportActionBar().setTitle("Telugu");
			font= Typeface.createFromAsset(getAssets(), "Hemalatha.ttf");
			tvDestLang.setText("Telugu");
		}
	}
}
