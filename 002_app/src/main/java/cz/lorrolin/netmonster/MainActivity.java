/*
 * Hosts the main screen: a tab strip over a pager of monitor, log and graph fragments, plus a
 * location fragment when Google Play services are usable, and feeds them signal and service-state
 * events through an inner phone state listener. While the activity is in the foreground it listens
 * to telephony itself and stops the background monitor service. On pause it hands monitoring back
 * to that service, except when the screen is rotating or the user chose to close the app or open
 * drive mode; that choice is carried in finishCommand. At view setup it checks stored update
 * records against the server. If the user agrees, it downloads the updated files one after
 * another, and the download bean reports back through onFileDownloading and nextFile.
 */
package cz.lorrolin.netmonster;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import cz.lorrolin.netmonster.drive.DriveActivity_;
import cz.lorrolin.netmonster.graph.GraphFragment;
import cz.lorrolin.netmonster.graph.GraphFragment_;
import cz.lorrolin.netmonster.internet.InternetActivity_;
import cz.lorrolin.netmonster.internet.InternetDownload;
import cz.lorrolin.netmonster.internet.InternetInternal;
import cz.lorrolin.netmonster.location.ActiveCellListener;
import cz.lorrolin.netmonster.location.LocationFragment;
import cz.lorrolin.netmonster.location.LocationFragment_;
import cz.lorrolin.netmonster.log.LogFragment;
import cz.lorrolin.netmonster.log.LogFragment_;
import cz.lorrolin.netmonster.monitor.MonitorFragment;
import cz.lorrolin.netmonster.monitor.MonitorFragment_;
import cz.lorrolin.netmonster.monitor.MonitorService_;
import cz.lorrolin.netmonster.monitor.NetworkData;
import cz.lorrolin.netmonster.network.CellOccurrence;
import cz.lorrolin.netmonster.network.CellOccurrence$;
import cz.lorrolin.netmonster.network.NetworkInfo;
import cz.lorrolin.netmonster.search.SearchActivity_;
import cz.lorrolin.netmonster.support.MCCMNCPair;
import com.astuetz.PagerSlidingTabStrip;
import cz.lorrolin.netmonster.support.Settings_;

import java.util.List;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.FragmentByTag;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.brightify.torch.TorchService;

/**
 * Annotation processing generates a subclass that injects the beans, system services, views and
 * fragments marked below, and that generated class is the one launched.
 */
@EActivity(R.layout.activity_hlavni_aktivvita)
public class MainActivity extends ActionBarActivity implements InternetDownload.OnFileInformationsDownloadedListener,
		InternetDownload.OnFileDownloadedListener, InternetDownload.NextFileListener, NetworkData, ActiveCellListener {

	@Bean
	InternetDownload download;
	@SystemService
	TelephonyManager telephonyManager;
	@SystemService
	PowerManager powerManager;
	@ViewById
	Toolbar toolbar;
	@ViewById
	ViewPager pager;
	@ViewById
	PagerSlidingTabStrip tabs;
	/**
	 * Finds an existing fragment by the tag "android:switcher:<pager id>:<position>"; when none
	 * exists the field stays null and init builds a fresh one.
	 */
	@FragmentByTag("android:switcher:" + R.id.pager + ":0")
	MonitorFragment monitorFragment;
	@FragmentByTag("android:switcher:" + R.id.pager + ":1")
	LogFragment logFragment;
	@FragmentByTag("android:switcher:" + R.id.pager + ":2")
	GraphFragment graphFragment;
	@FragmentByTag("android:switcher:" + R.id.pager + ":3")
	LocationFragment locationFragment;
	@Bean
	NetworkInfo networkInfo;

	public SharedPreferences sharedPreferences;
	public MyPhoneStateListener listener;
	/**
	 * Index into updateData of the file currently downloading, also used as its notification id;
	 * nextFile moves it forward.
	 */
	public int notificationId = 0;
	/**
	 * True while the location tab is selected, so GPS is stopped when that tab is left or the
	 * activity pauses, and restarted on resume.
	 */
	public boolean locationFragmentIsActive;
	private List<InternetInternal> filtered;
	private List<InternetDownload.UpdateThisData> updateData;
	/**
	 * Set when the user closes the app or opens drive mode, so onPause does not start the
	 * background service; onPause clears it again.
	 */
	private boolean finishCommand = false;
	/**
	 * Orientation at view setup; onPause starts the service only while the current orientation
	 * still equals this one.
	 */
	private int displayOrientation;
	/**
	 * Wake lock level parsed from the displayTurnOff preference in onResume; 0 means no wake lock
	 * is taken.
	 */
	private int wakeLockType = 0;
	private PowerManager.WakeLock wakelock;

	@Bean
	DatabaseActions database;


	/**
	 * Runs after injection but before the content view is set, which is when window features must
	 * be requested.
	 */
	@AfterInject
	void loadMe() {
		getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
	}

	/**
	 * Fragments are added in the fixed order monitor, log, graph, location, so position 3 is the
	 * location tab that onPageSelected checks; the location tab is added only when checkGPServices
	 * returns true.
	 */
	@AfterViews
	void init() {
		sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		displayOrientation = getResources().getConfiguration().orientation;
		listener = new MyPhoneStateListener();

		setSupportActionBar(toolbar);
		toolbar.setNavigationIcon(R.drawable.ico_notif);
		getSupportActionBar().setTitle("");

		setupTabs();
		MainPagerAdapter pagerAdapter = new MainPagerAdapter(getFragmentManager(), this);
		if (monitorFragment == null) monitorFragment = MonitorFragment_.builder().build();
		if (logFragment == null) logFragment = LogFragment_.builder().build();
		if (locationFragment == null) locationFragment = LocationFragment_.builder().build();
		if (graphFragment == null) graphFragment = GraphFragment_.builder().build();

		pagerAdapter.addFragment(monitorFragment);
		pagerAdapter.addFragment(logFragment);
		pagerAdapter.addFragment(graphFragment);
		if (checkGPServices()) pagerAdapter.addFragment(locationFragment);

		pager.setAdapter(pagerAdapter);

		tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position,float positionOffset,int positionOffsetPixels){
				Log.i("SCROLL","POS: "+position+" OFF: "+positionOffset+"OFP: "+positionOffsetPixels);
			}

			@Override
			public void onPageSelected(int position) {
				// Stops GPS for a previously selected location tab before the new selection is
				// handled, so reselecting tab 3 restarts GPS instead of starting it twice.
				if (locationFragmentIsActive) {
					locationFragment.stopGpsService();
					locationFragmentIsActive = false;
				}
				if (position == 3) {
					locationFragment.startGpsService();
					locationFragmentIsActive = true;
					monitorFragment.onceConnected = false;

				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		tabs.setViewPager(pager);

		// Starts the update check last, once the fragments and pager are in place.
		refreshData();
	}

	@OptionsItem(R.id.menuSettings)
	void settingsSelected() {
		Settings_.intent(this).start();
	}

	@OptionsItem(R.id.dataActivity)
	void databaseActivitySelected() {
		Database_.intent(this).start();
	}

	@OptionsItem(R.id.menuUpdate)
	void internetActivitySelected() {
		InternetActivity_.intent(this).start();
	}

	@OptionsItem(R.id.action_close)
	void finishNow() {
		finishCommand = true;
		finish();
	}

	@OptionsItem(R.id.action_search)
	void searchActivitySelected() {
		SearchActivity_.intent(this).start();
	}

	@OptionsItem(R.id.changeMapType)
	void changeMapType() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		String[] types = new String[]{getString(R.string.location_map_normal), getString(R.string.location_map_satellite),
				getString(R.string.location_map_terrain), getString(R.string.location_map_hybrid)};
		builder.setTitle(getString(R.string.location_map_type))
				.setSingleChoiceItems(types, sharedPreferences.getInt("LocationMap", 1) - 1, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						sharedPreferences.edit().putInt("LocationMap", which + 1).commit();
						locationFragment.changeMapType(which + 1);
						dialog.dismiss();
					}
				})
				.create().show();
	}

	@OptionsItem(R.id.assignGPS)
	void saveGpsToCell() {
		locationFragment.assignGpsToCell();
	}

	@OptionsItem(R.id.action_erase)
	void eraseLog() {
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setMessage(getString(R.string.erase_question))
				.setPositiveButton(getString(R.string.OK), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						// Deletes the logged cells from the database, then clears the log
						// fragment's views to match.
						database.deleteCells(R.id.radio_logged);
						logFragment.deleteAllViews();
						dialogInterface.dismiss();
					}
				})
				.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						dialogInterface.cancel();
					}
				});
		dialog.show();
	}

	@OptionsItem(R.id.drive)
	void startCarActivity() {
		DriveActivity_.intent(this).start();
		// Stops telephony callbacks and sets finishCommand so the following onPause does not start
		// the background service.
		telephonyManager.listen(listener, PhoneStateListener.LISTEN_NONE);
		finishCommand = true;
	}


	@Override
	public void onNetworkDataRefreshed() {
		logFragment.notifyDataSetChanged();
	}

	@Override
	public void onCellChanged(int CID) {
		// Forwards a serving cell change only while the location fragment is attached.
		if (locationFragment.isAdded()) locationFragment.onCidHasChagned(CID);
	}

	public MCCMNCPair getOperatorCode() {
		return networkInfo.networkCode();
	}



	@Override
	protected void onResume() {
		super.onResume();
		if (locationFragmentIsActive) locationFragment.startGpsService();

		// Stops the background service because the activity now receives telephony callbacks
		// itself.
		MonitorService_.intent(this).stop();

		telephonyManager.listen(listener, PhoneStateListener.LISTEN_SERVICE_STATE | PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
		sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

		// The preference holds a wake lock level as text: "0" skips the lock, and any other number
		// is passed to newWakeLock and held until onPause.
		wakeLockType = Integer.parseInt(sharedPreferences.getString("displayTurnOff", "0"));
		if (wakeLockType != 0) {
			wakelock = powerManager.newWakeLock(wakeLockType, "NTM");
			wakelock.acquire();
		}
	}

	@Override
	protected void onPause() {
		// Hand monitoring over to the background service unless the activity is only rotating or closing
		if (sharedPreferences.getBoolean("BMallow", true)) {
			int orientation_ = getResources().getConfiguration().orientation;
			if (orientation_ == displayOrientation && !finishCommand) {
				telephonyManager.listen(listener, PhoneStateListener.LISTEN_NONE);
				MonitorService_.intent(this).start();
			}
		}
		if (locationFragmentIsActive) locationFragment.stopGpsService();
		// Releases only a lock that is held, since onResume creates one only for a non-zero level.
		if (wakeLockType != 0 && wakelock.isHeld()) wakelock.release();
		// Cleared so that a later pause, after the user returns, again hands monitoring to the
		// service.
		finishCommand = false;
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Stops listening and stops the service however the activity ends.
		telephonyManager.listen(listener, PhoneStateListener.LISTEN_NONE);
		MonitorService_.intent(getApplication()).stop();
		// When the activity is finishing, stamps the end time on the last cell occurrence so the log does not leave it open.
		if (isFinishing()) finishCurrentCell();
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// Back keeps the activity alive in the background instead of finishing it, so monitoring
		// continues through the service started in onPause.
		moveTaskToBack(true);
	}

	private void finishCurrentCell() {
		// Loads the stored occurrence with the highest id, treated as the newest; the result is
		// null when none is stored.
		CellOccurrence runningCell = TorchService.torch().load().type(CellOccurrence.class).orderBy(CellOccurrence$.id).desc().single();
		if (runningCell != null) {
			runningCell.timeEnd = System.currentTimeMillis();
			TorchService.torch().save().entity(runningCell);
		}
	}

	private void refreshData() {
		// Drops records that are already up to date, then asks the server for file information on
		// the rest; the answer comes back in onFileInformationsDownloaded, which reads filtered.
		List<InternetInternal> statements = TorchService.torch().load().type(InternetInternal.class).list();
		if (statements.size() != 0) {
			filtered = download.removeUpdatedEntries(statements);
			if (filtered.size() != 0) {
				download.downloadFileInformations(this, filtered);
			}
		}
	}
	/**
	 * Returns true only for a status outside the four listed cases; missing, disabled or invalid
	 * services return false, and an outdated version also returns false after showing a dialog
	 * that offers the store page.
	 */
	private boolean checkGPServices() {
		boolean result = false;
		int code = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
		switch (code){
			case ConnectionResult.SERVICE_MISSING: break;
			case ConnectionResult.SERVICE_DISABLED: break;
			case ConnectionResult.SERVICE_INVALID: break;
			case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
			AlertDialog.Builder dialog = new AlertDialog.Builder(this);
			dialog.setMessage(getString(R.string.gPlayServices_obsolete))
					.setNegativeButton(getString(R.string.internet_new_ko),new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialogInterface, int i) {
							dialogInterface.dismiss();
						}
					})
					.setPositiveButton(getString(R.string.internet_new_ok), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialogInterface, int i) {
							dialogInterface.dismiss();
							try {
								startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.gms")));
							}
							catch (ActivityNotFoundException e) {
								// Falls back to the web store page when no app handles the market
								// scheme.
								startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.google.android.gms")));
							}
						}
					});
			dialog.show();
			break;
			default: result = true; break;
		}
		return result;
	}


	@Override
	public void onFileInformationsDownloaded(List<InternetDownload.FileInformation> information) {
		// Keeps only files whose server information shows an update. Operators are joined with
		// commas and sizes summed: for example, "1.24" and "0.5" give 1.74, which is rounded to
		// one decimal and shown as 1.7 Mb.
		updateData = download.removeNonUpdatedFiles(filtered, information);
		View dialogView = View.inflate(this, R.layout.internet_dialog, null);
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		final TextView ops = dialogView.findViewById(R.id.operatorData);
		final TextView size = dialogView.findViewById(R.id.sizeData);

		String operators = "";
		float dataSize = 0;
		if (updateData.size() != 0) {
			for (int i = 0; i < updateData.size(); i++) {
				operators += updateData.get(i).operator;
				dataSize += Float.parseFloat(updateData.get(i).size);
				if (i != updateData.size() - 1) operators += ", ";
			}
			ops.setText(operators);
			size.setText(Math.round(dataSize * 10) / 10f + " Mb");

			builder.setTitle(getString(R.string.internet_new_updates))
					.setView(dialogView)
					.setPositiveButton(getString(R.string.internet_new_ok), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Starts only the first file; later files follow through nextFile.
							startDownload(updateData.get(0));
						}
					})
					.setNegativeButton(getString(R.string.internet_new_ko), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
						}
					});
			// Avoids showing a dialog over an activity that is being finished.
			if (!isFinishing()) builder.create().show();
		}
	}

	@Override
	public void onFileInformationsDownloaded(InternetDownload.FileInformation information) {
	}

	private void startDownload(InternetDownload.UpdateThisData data) {
		download.notifyDownloadStarted(data.operator, notificationId);
		download.downloadFile(this, data);
	}

	@Override
	@UiThread
	public void onFileDownloading(int bytesSaved, int totalBytes) {
		// Runs on the UI thread through the annotation, and updates the notification for the file
		// at notificationId.
		download.notifyDownloadProgress(this, notificationId, updateData.get(notificationId), bytesSaved, totalBytes);
	}

	@Override
	@UiThread
	public void nextFile(int id) {
		// Ignores ids outside updateData, so the sequence ends after the last file; a valid id
		// becomes the new notificationId before its download starts.
		if (id >= 0 && id < updateData.size()) {
			notificationId = id;
			download.notifyDownloadStarted(updateData.get(id).operator, notificationId);
			download.downloadFile(this, updateData.get(id));
		}
	}

	private void setupTabs(){
		// Converts dp values to pixels for the current screen density: a 0 dp underline, a 2 dp
		// indicator and 14 dp side padding.
		tabs.setUnderlineHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				0, getResources().getDisplayMetrics()));
		tabs.setIndicatorHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				2, getResources().getDisplayMetrics()));
		tabs.setDividerColor(getResources().getColor(android.R.color.transparent));
		tabs.setTabPaddingLeftRight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				14, getResources().getDisplayMetrics()));
		tabs.setUnderlineColorResource(R.color.white);
	}

	/**
	 * Receives telephony events while registered. Signal strength is stored in networkInfo first
	 * and then pushed to the monitor and graph fragments; service state goes only to the monitor
	 * fragment.
	 */
	private class MyPhoneStateListener extends PhoneStateListener {

		@Override
		public void onSignalStrengthsChanged(SignalStrength signalStrength) {
			super.onSignalStrengthsChanged(signalStrength);
			networkInfo.setSignalStrength(signalStrength);
			monitorFragment.onSignalStrengthChanged(signalStrength);
			graphFragment.onSignalStrengthChanged(signalStrength);
		}

		@Override
		public void onServiceStateChanged(ServiceState serviceState) {
			super.onServiceStateChanged(serviceState);
			monitorFragment.onServiceStateChanged(serviceState);

		}
	}

	/**
	 * Callback pair for receivers of the telephony events that the activity forwards.
	 */
	public interface OnSignalStrengthChangedListener{
		public void onServiceStateChanged(ServiceState serviceState);
		public void onSignalStrengthChanged(SignalStrength signalStrength);
	}
}
