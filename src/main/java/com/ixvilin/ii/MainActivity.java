package com.ixvilin.ii;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class MainActivity extends AndroidApplication implements
		IActivityRequestHandler {
	
	
	/**
	 * El codigo en el método “onCreate” lo responsable de crear la vista de anuncios y asignarle todos los parametros. vamos a parte este 
	 * metodo en trozos de codigo para poder entenderlo mejor. 
	 */

	
	private final int SHOW_ADS = 1;
	private final int HIDE_ADS = 0;
	protected AdView adView;

	/**
	 * The Handler belongs to the thread that builds the activity, the UI thread. Visibility
	 * changes requested from the game thread through showAds are therefore applied there.
	 */
	protected Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case HIDE_ADS: {
				adView.setVisibility(View.GONE);
				break;
			}
			case SHOW_ADS: {
				adView.setVisibility(View.VISIBLE);
				break;
			}
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		RelativeLayout layout = new RelativeLayout(this);
		// Window features must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		cfg.useGL20 = false;
		cfg.useAccelerometer = false;
		cfg.useCompass = false;
		View gameView = initializeForView(new MyGdxGame(this), cfg);

		adView = new AdView(this, AdSize.BANNER,
				"ca-app-pub-0000000000000000/0000000000");

		AdRequest adRequest = new AdRequest();

		// Iniciamos la carga del anuncio 
		adView.loadAd(adRequest);
		
		// The game view is added first, so the ad view added later is drawn on top of it.
		layout.addView(gameView);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		
		// The banner is pinned to the top edge and centred, without covering the whole game view.
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);

		layout.addView(adView, params);

		setContentView(layout);
	}

	


	@Override
	public void showAds(boolean show) {
	// Cada handler se maneja mediante mensajes, en función del mensaje que le lleguera realizara una acción u otra esta se realiza en la clase Handler
			handler.sendEmptyMessage(show ? SHOW_ADS : HIDE_ADS);
		
	}
}
