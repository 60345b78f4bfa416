/*
 * Shows a dialog that listens for Vietnamese speech and opens the self-transfer screen when a
 * recognised phrase asks for it. onCreate binds the views, creates the SpeechRecognizer with the
 * inner listener and starts listening straight away. The speaker icon toggles listening, and the
 * listener's callbacks swap the icon and prompt text and keep the listening flag in step. onStop
 * destroys the recognizer and onStart builds a new one, so sr is only usable while the dialog is
 * started.
 */
package vn.cyrorel.mbanking;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.telviren.idg.sdk.StringHelpers;

import java.util.ArrayList;

import vn.cyrorel.mbanking.activity.transfer.SelfTransfer;

public class Utils_Dialog_VoiceCmd extends AlertDialog implements android.view.View.OnClickListener {
	
    public Dialog dialog;
    public Button yes;
    public String title;
    public ImageView speakIcon = null;
    public TextView contentText = null;
    public boolean closeOnDismiss;
    public String msg;

    /**
     * Shared by the speaker-icon toggle and the listener callbacks; it decides whether the next
     * icon tap stops or starts recognition.
     */
    public boolean listening = false;
    private SpeechRecognizer sr;
    public Activity activity;
    private static final String TAG = "Voice Command";

	public Utils_Dialog_VoiceCmd(Activity a, String Title, String Msg) {
        super(a);
        this.activity = a;
        this.msg = Msg;
        title = Title;
        closeOnDismiss = this.closeOnDismiss;
    }
	
	/**
	 * Starts a free-form recognition request for Vietnamese with up to 5 hypotheses; sr must
	 * already exist, which onCreate and onStart ensure.
	 */
	public void getVoice() {
		Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		intent.setPackage(this.getContext().getPackageName());
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE,"vi");
		intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, "voice.recognition.test");
		intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 5);
		sr.startListening(intent);
	}

    @Override
    public void onClick(View v) {
    	if (v.getId() == R.id.OK) {
    		sr.stopListening();
    	}
    	dismiss();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_popup_voicecmd);
        ((TextView) findViewById(R.id.title_text)).setText(title);
        contentText = (TextView) findViewById(R.id.content_text);
        contentText.setText(msg);
        yes = (Button) findViewById(R.id.OK);
        yes.setOnClickListener(this);
        sr = SpeechRecognizer.createSpeechRecognizer(this.activity);
        sr.setRecognitionListener(new listener());
        
        speakIcon = (ImageView) findViewById(R.id.imgSpeak);
        speakIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				if (listening)
					getSpeechRecognizer(Utils_Dialog_VoiceCmd.this).stopListening();
				else
					getVoice();			 
				
				// Flips the flag at once rather than waiting for onReadyForSpeech or
				// onEndOfSpeech, which set it again when the recognizer reports.
				listening = !listening;
			}
		});
        
        // Listening begins as soon as the dialog is created, without a tap.
        getVoice();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // On the first show onCreate has already made sr, so this only runs after onStop has
        // destroyed and cleared it.
        if (sr == null) {
            sr = SpeechRecognizer.createSpeechRecognizer(this.activity);
            sr.setRecognitionListener(new listener());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases the recognizer; clearing sr lets onStart tell that a new one is needed.
        sr.destroy();
        sr = null;
    }
    
    public class listener implements RecognitionListener          
    {
             public void onReadyForSpeech(Bundle params)
             {
            	 speakIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_voicecmd_listen_144));
             	 contentText.setText(activity.getString(R.string.VoiceCmd_Dialog_Listening));
             	 listening = true;
             }
             public void onBeginningOfSpeech()
             {

             }
             public void onRmsChanged(float rmsdB)
             {

             }
             public void onBufferReceived(byte[] buffer)
             {

             }
             public void onEndOfSpeech()
             {
                 speakIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_voicecmd_144));
                 contentText.setText(activity.getString(R.string.VoiceCmd_Dialog_TapToSpeak));
                 listening = false;
             }
             public void onError(int error)
             {

                         
             }
             /**
              * Checks each hypothesis in the order returned. The first one containing the fixed
              * Vietnamese phrase dismisses the dialog, starts SelfTransfer and ends the loop, so
              * at most one activity is launched per result set. str gathers the hypotheses as the
              * loop goes.
              */
             public void onResults(Bundle results)                   
             {
            	 	String str = new String();

            	 	ArrayList data = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
            	 	for (int i = 0; i < data.size(); i++)
	        		{
            	 		str = StringHelpers.newBuilderWith(str).append(data.get(i)).toString();
	                    if (data.get(i).toString().indexOf("chuyển khoản cá nhân")>=0) {
	                    	Intent intent = new Intent(activity, SelfTransfer.class);
	                    	dismiss();
	                		activity.startActivity(intent);    
	                		break;
	                    }
	        		}
             }
             public void onPartialResults(Bundle partialResults)
             {

             }
             public void onEvent(int eventType, Bundle params)
             {

             }
    }
    
    /**
     * Lets the icon listener reach sr; it returns null between onStop and onStart.
     */
    public static SpeechRecognizer getSpeechRecognizer (Utils_Dialog_VoiceCmd cmd) {
		return cmd.sr;
    }
    
}
