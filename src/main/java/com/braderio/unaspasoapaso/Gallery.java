/*
 * Shows the step-by-step images for one nail design, chosen by the integer "id" extra, which
 * indexes three parallel arrays of titles, drawable base names and image counts. onCreate sets the
 * title, then adds one ImageView per step to a vertical layout. It also loads a banner and an
 * interstitial ad. An opening counter kept in the shared Globals singleton starts a delayed
 * attempt to show the interstitial. The options menu offers a rating dialog that opens the app's
 * store page, and the home button navigates up.
 */
package com.braderio.unaspasoapaso;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.NavUtils;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Gallery extends ActionBarActivity {
	private InterstitialAd interstitial;
	/**
	 * Set to true by the listener once the interstitial loads, while displayInterstitial checks
	 * the ad's own isLoaded instead.
	 */
	private boolean adsLoaded = false;
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        
        interstitial = new InterstitialAd(this);
	    interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
	    AdView mAdView = (AdView) findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    mAdView.loadAd(adRequest);
	    // The same request object is used for both the banner and the interstitial.
	    interstitial.loadAd(adRequest);
	    interstitial.setAdListener(new AdListener() 
	    {
	        public void onAdLoaded() 
	        {
	           adsLoaded = true;
	        }
	    });
        // Show the interstitial on every third gallery opening, 10 seconds in
        Globals g = Globals.getInstance();
	    int times = g.getAdsTimes();
	    times += 1;
	    g.setAdsTimes(times);
	    // Openings one and two just store 1 and 2. The third reaches 3, resets to 0 and starts the
	    // timer. The count lives in a static singleton, so it carries across activity instances
	    // but not across a process restart.
	    if (times == 3) 
        {
    	    g.setAdsTimes(0);
    	    // Runs for 10000 ms with 1000 ms ticks. The tick handler is empty, so only onFinish
    	    // matters.
    	    new CountDownTimer(10000, 1000) {
    	        public void onFinish() 
    	        {
    	            displayInterstitial();
    	        }
    	        public void onTick(long millisUntilFinished) 
    	        {
    	            
    	        }
    	    }.start();
        }
        // All three arrays hold 16 entries in matching order, so id must be 0 to 15 or the lookups
        // throw ArrayIndexOutOfBoundsException.
        final String [] title = {"Uñas 1 - Violetas","Uñas 2 - Triángulos pasteles","Uñas 3 - Efecto diario","Uñas 4 - Blancas con lineas","Uñas 5 - Motivo de flores fáciles","Uñas 6 - Galaxia","Uñas 7 - Francesas con puntitos","Uñas 8 - Conejitos divertidos","Uñas 9 - Lineas de colores oscuros","Uñas 10 - Negras con franjas plateadas","Uñas 11 - Dos colores en degradé","Uñas 12 - Frutillita","Uñas 13 - Como hacer puntitos","Uñas 14 - Calaveras","Uñas 15 - Francesa Básica","Uñas 16 - Uñas navales"};
        final String [] file = {"unas_decoradas1","unas_decoradas2","unas_decoradas3","unas_decoradas4","unas_decoradas5","unas_decoradas6","unas_decoradas7","unas_decoradas8","unas_decoradas9","unas_decoradas10","unas_decoradas11","unas_decoradas12","unas_decoradas13","unas_decoradas14","unas_decoradas15","unas_decoradas16"};
        // This is the number of steps per design; for example, id 8 maps to unas_decoradas9 with
        // 14 images.
        final int [] imagenes = {7,6,6,4,7,7,9,11,14,7,5,5,4,8,7,5};
        // getExtras returns null if the launching intent carried no extras, and getInt yields 0
        // when the key is absent.
        int id = getIntent().getExtras().getInt("id");
        final String PACKAGE_NAME = getPackageName();
        TextView txtTitle = (TextView) findViewById( R.id.txtTitle);
        txtTitle.setText(title[id]);
        LinearLayout linearLayout1 = (LinearLayout)findViewById(R.id.linearLayout1);
        String fil = file[id];
        int quantity = imagenes[id];
        // Drawables are named <file>_<n>, numbered from 1
        for(int x = 1; x<=quantity; x++)
        {	
        	ImageView image = new ImageView(this);
        	String imageName = fil + "_" + x;
        	// getIdentifier returns 0 when no drawable has this name.
        	final int imageResource = getResources().getIdentifier(imageName, "drawable", PACKAGE_NAME);
        	image.setAdjustViewBounds(true);
        	// Bottom padding of 10 px separates consecutive images.
        	image.setPadding(0, 0, 0, 10);
        	image.setImageResource(imageResource);
        	linearLayout1.addView(image);
        }
    }
public void displayInterstitial() 
{
    // If the ad has not loaded by the time the timer fires, nothing is shown and there is no
    // retry.
    if (interstitial.isLoaded()) 
    {
        interstitial.show();
    }
}
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
    
    }
	
@Override
public boolean onOptionsItemSelected(MenuItem item) 
{
	// Stays true for the two items handled here; other items take the superclass result.
	boolean ret = true;
	 switch (item.getItemId()) 
	 {  
     case R.id.valorar:
	 {
	  	 	final String appPackageName = getPackageName();
	  	 	AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
  	        alertDialog.setMessage("Tu valoración y comentario es importante. Brindanos estrellas para seguir adelante! Gracias!");
  	        alertDialog.setCancelable(true);
  	        alertDialog.setPositiveButton("Valorar", new DialogInterface.OnClickListener() 
  	        {
  	        	public void onClick(DialogInterface dialog, int which) 
  	        	{
  	        		try {
  							// If no installed app can handle the view intent, the exception is
  							// caught and the tap does nothing.
  							startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" +  appPackageName)));
  	         		} catch (ActivityNotFoundException anfd) {
  	         		
  	         		}
  	        	}
  	        });
  	        alertDialog.show();
	         break;
	 }
	 case android.R.id.home:
	 {
         // Returns to the parent activity declared for this one in the manifest.
         NavUtils.navigateUpFromSameTask(this);
         break;
	 }
     default:
	 {
         ret = super.onOptionsItemSelected(item);
	 }
	}
	return ret;
}
}
