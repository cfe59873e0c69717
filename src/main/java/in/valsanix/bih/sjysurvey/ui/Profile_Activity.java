/*
 * Runs a registration form where the user chooses a rural or urban area, picks a location from
 * cascading spinners, enters name, designation and mobile number, uploads the profile and then
 * confirms it with an OTP. Spinner lists come from the local database through DataBaseHelper, and
 * the selection listeners copy the chosen codes and names into the _var fields that UploadToServer
 * later packs into a 16-slot array. Network calls run in AsyncTask subclasses through
 * WebServiceHelper. A positive four-character upload reply swaps the form panel for the OTP panel,
 * and a verified OTP sends the user to LoginActivity. Sync buttons download Gram Panchayat or ULP
 * rows into the local database and rebuild the matching spinner, while the rural/urban mode field
 * decides which spinners are shown, loaded and validated.
 */
package in.valsanix.bih.sjysurvey.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import in.valsanix.bih.sjysurvey.R;
import in.valsanix.bih.sjysurvey.db.DataBaseHelper;
import in.valsanix.bih.sjysurvey.db.SQLiteHelper;
import in.valsanix.bih.sjysurvey.db.WebServiceHelper;
import in.valsanix.bih.sjysurvey.entity.Block;
import in.valsanix.bih.sjysurvey.entity.District;
import in.valsanix.bih.sjysurvey.entity.GENDER;
import in.valsanix.bih.sjysurvey.entity.GRAMPANCHAYAT;
import in.valsanix.bih.sjysurvey.entity.NIGRANICOMMITTEEMEMBERS;
import in.valsanix.bih.sjysurvey.entity.NigraniMembersListAdapter;
import in.valsanix.bih.sjysurvey.entity.NigraniMembersProperty;
import in.valsanix.bih.sjysurvey.entity.ULP;
import in.valsanix.bih.sjysurvey.entity.WARD;
import in.valsanix.bih.sjysurvey.util.GlobalVariables;
import in.valsanix.bih.sjysurvey.util.Utiilties;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Activity that holds the form state. It implements View.OnClickListener so the date image buttons
 * can share one handler, which records which date is being picked before opening the date dialog.
 */
public class Profile_Activity extends AppCompatActivity implements
		View.OnClickListener {
	/**
	 * The form panel. It is hidden, and llOTP shown, once the server accepts the profile or
	 * resends an OTP.
	 */
	ScrollView llKYCreg;
	LinearLayout llOTP, llLabels;
	Spinner spDIstrict, spBlock, spGramPanchayat, spGender,
			spActivated;
	/**
	 * The mobile number entered here is later stored as the user id once the OTP is verified.
	 */
	private EditText evSwachhgrahiName, evMobileNoForOTP, txtOTP;
	ArrayAdapter<String> Districtadapter,
			Blockadapter, GRAMPANCHAYATadaptert,
			Genderadapter;
	TextView tvMsg;
	ImageView btnSave;
	/**
	 * _varBtnFor holds "FD", "TD" or "DB", depending on which date button was tapped last.
	 */
	String _varBtnFor, _varDateFrom, _varDateTo, _varDOB, _varActivatedID,
			_varGenderID, _varDesignationUrbanID,_varDesignationRuralID;
	TextView lblmsg,lblWRAD;
	LinearLayout lnBlock,lnPanchayat,lnOtherDesignation,lnULP;
	ListView list;
	EditText txtWARD_NUMBER;
	NigraniMembersListAdapter adapter;

	/**
	 * Each list below is kept in the same order as its spinner minus the placeholder, so spinner
	 * position p maps to list index p-1.
	 */
	ArrayList<District> DistrictList = new ArrayList<District>();
	/**
	 * Code fields start at "0" because the spinner loaders run Integer.parseInt on them, and an
	 * empty or non-numeric value would throw NumberFormatException there.
	 */
	String _varDistrcitName = "", _varDistrcitID = "0";
	ArrayList<Block> BLOCKList = new ArrayList<Block>();
	String _varBlockName = "", _varBlockID = "0";
	String _varGramPanchayat = "", _varGramPanchayatID = "0";
	ArrayList<GRAMPANCHAYAT> GRAMPANCHAYATNameList = new ArrayList<GRAMPANCHAYAT>();
	String _varULP = "", _varULPID = "0";
	ArrayList<ULP> ULPNameList = new ArrayList<ULP>();
	/**
	 * Passed as the creator value to the block lookup and to the Gram Panchayat insert.
	 */
	public String _varCreatedBy = "0";

	String _varActivated = "";

	String _varGender = "";
	ArrayList<GENDER> GenderList = new ArrayList<GENDER>();

	/**
	 * Index 0 is the placeholder, and the adapter shows the entries in this order.
	 */
	public final String[] GenderArr = new String[] { "-Please Select-",
			"MRP", "CRP", "Other" };
	
	
	
	String _varDesignationRural = "";
	ArrayList<GENDER> DesignationRuralList = new ArrayList<GENDER>();

	/**
	 * The designation listener indexes this array with the spinner position, so entries must stay
	 * in step with the adapter. Both designation arrays have five entries, so a position from
	 * either list is in range for either array. "Others" here and in the urban array opens the
	 * free-text designation box.
	 */
	public final String[] DesignationRuralArr = new String[] { "-Please Select-",
			"Police Chowkidar", "Vikas Mitra", "ValsaNix CRP", "Others" };

	String _varDesignationUrban = "";
	ArrayList<GENDER> DesignationUrbanList = new ArrayList<GENDER>();

	/**
	 * Shown in the same spinner when the mode is urban. "Vikas Mitra" sits at position 3 here but
	 * at position 2 in the rural array, so the position-based designation id differs by mode.
	 */
	public final String[] DesignationUrbanArr = new String[] { "-Please Select-",
			"NULM representative", "Aanganwadi Sevika", "Vikas Mitra", "Others" };
	
	



	private RadioButton rural, urban;
	private RadioGroup radioGroup;

	/**
	 * Set to this activity in onCreate and used as the Toast context inside listeners.
	 */
	public Profile_Activity GostDistributionListView = null;
	/**
	 * Backing list for the committee-members adapter. It is filled by
	 * setNigraniCommitteeMembersData and cleared before each reload.
	 */
	public ArrayList<NigraniMembersProperty> NigraniMembersViewValuesArr = new ArrayList<NigraniMembersProperty>();

	/**
	 * Shared non-cancelable progress dialog built in onCreate. Only SYNCULP uses it; the other
	 * tasks create their own dialogs.
	 */
	ProgressDialog progressDialog;
	DataBaseHelper localDBHelper;

	/**
	 * Passed as the starting date to the DatePickerDialog built in onCreateDialog.
	 */
	private Calendar cal;
	private int day;
	private int month;
	private int year;

	EditText txtOtherDesignation;
	String _varDetailsFor = "";

	ArrayList<NIGRANICOMMITTEEMEMBERS> nigraniData = new ArrayList<NIGRANICOMMITTEEMEMBERS>();

	String _varRecType = "n";
	String dfm = "";
	String dto = "";
	Boolean incluedCommitteMembers = true;

	/**
	 * Same instance as GostDistributionListView. It is used for the package manager lookup and the
	 * toast in UploadToServer.
	 */
	Activity thisActivity;

	/**
	 * Compared everywhere with equalsIgnoreCase, so the initial "RURAL" and the listener's "Rural"
	 * or "Urban" behave alike. It is also sent as the first upload value.
	 */
	String _varRural_Urban="RURAL";

	/**
	 * The layout must be set before any findViewById. initialiseControl must run before
	 * loadDesignationRuralSpinnerData and the listener setup, because those use the spinners it
	 * looks up.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_profile);

		// Created before the district loader, which reads from it.
		localDBHelper = new DataBaseHelper(this);
		initialiseControl();

		progressDialog= new ProgressDialog(this);
		progressDialog.setCancelable(false);

		thisActivity = this;

		radioGroup = findViewById(R.id.myRadioGroup);
		txtWARD_NUMBER = findViewById(R.id.txtWARD_NUMBER);


		rural = findViewById(R.id.rural);
		urban = findViewById(R.id.urban);

		lnBlock=findViewById(R.id.lnBlock);
		lnPanchayat=findViewById(R.id.lnPanchayat);

		lnULP=findViewById(R.id.lnULP);
		lblWRAD = findViewById(R.id.lblWRAD);

		txtOtherDesignation = findViewById(R.id.txtOtherDesignation);
		lnOtherDesignation= findViewById(R.id.lnOtherDesignation);


		// Starting visibility matches the rural branch of the radio listener, because the mode
		// field starts as rural.
		lnBlock.setVisibility(View.VISIBLE);
		lnPanchayat.setVisibility(View.VISIBLE);
		lnULP.setVisibility(View.GONE);
		lblWRAD.setVisibility(View.GONE);
		txtWARD_NUMBER.setVisibility(View.GONE);

		lnOtherDesignation.setVisibility(View.GONE);


		GostDistributionListView = this;
		// Loads the rural designation list because the mode starts as rural. The radio listener
		// reloads the list on each switch.
		loadDesignationRuralSpinnerData();


		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup arg0, int id) {
				// Any checked id other than R.id.rural is treated as urban.
				switch (id) {
					case R.id.rural: {

						_varRural_Urban= "Rural";
						lnBlock.setVisibility(View.VISIBLE);
						lnPanchayat.setVisibility(View.VISIBLE);
						lnULP.setVisibility(View.GONE);
						txtWARD_NUMBER.setVisibility(View.GONE);
						lblWRAD.setVisibility(View.GONE);
						// Replacing the adapter returns the designation spinner to its
						// placeholder, which the designation listener ignores, so the user must
						// pick a designation again after a switch.
						loadDesignationRuralSpinnerData();

						break;
					}
					default: {
						_varRural_Urban= "Urban";

						// Urban mode hides the block and panchayat rows and shows ULP and ward
						// entry. validateRecordBeforeSaving follows the same split.
						lnBlock.setVisibility(View.GONE);
						lnPanchayat.setVisibility(View.GONE);
						lnULP.setVisibility(View.VISIBLE);
						txtWARD_NUMBER.setVisibility(View.VISIBLE);
						lblWRAD.setVisibility(View.VISIBLE);
						loadDesignationRuralSpinnerData();


						break;
					}
				}
			}
		});

		loadGenderSpinnerData();

		
		// Reset before loading districts, because loadDistrictSpinnerData compares this value with
		// each district code.
		_varDistrcitID = "0";
		_varBlockID = "0";
		Log.e("Dist Co", _varDistrcitID);
		loadDistrictSpinnerData();





		// The stored id is the position itself, so picking position 2 stores "2". The name is
		// taken from whichever array the current mode uses, so it matches the adapter the spinner
		// holds.
		spDesignationRural.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {

				// Position 0 is the placeholder and leaves the previous id and name in place.
				if (i!=0) {
					_varDesignationRuralID = String.valueOf(i);


					// the spinner holds the urban list while in urban mode
					_varDesignationRural = (_varRural_Urban.equalsIgnoreCase("URBAN") ? DesignationUrbanArr : DesignationRuralArr)[i].toString();
					Toast.makeText(GostDistributionListView,""+_varDesignationRural,Toast.LENGTH_SHORT).show();

						// When "Others" is chosen the free-text box appears, and UploadToServer
						// then sends the typed text instead of the designation name.
						if(_varDesignationRural.equalsIgnoreCase("Others")||_varDesignationRural.equalsIgnoreCase("-Please Select-")) {
							lnOtherDesignation.setVisibility(View.VISIBLE);
						}
						else
						{
							// Hiding the box keeps its text, but UploadToServer reads that text
							// only when the designation is "Others".
							lnOtherDesignation.setVisibility(View.GONE);

						}


				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> parentView) {
			}

		});


		// Position p maps to DistrictList.get(p-1), so position 3 selects the third district. The
		// block list is read on every district change, even in urban mode, and the mode then
		// decides whether the block spinner or the ULP spinner is rebuilt.
		spDIstrict
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> arg0,
											   View arg1, int position, long arg3) {
						if (position > 0) {
							District aDistrict = DistrictList
									.get(position-1);
							_varDistrcitID = aDistrict.get_DistCode();
							_varDistrcitName = aDistrict.get_DistName();
							BLOCKList = localDBHelper.getBlockList(
									_varDistrcitID, _varCreatedBy);
							
							if(_varRural_Urban.equalsIgnoreCase("Rural")) {
								loadBLOCKpinnerData();
							}
							else {
								loadULPSpinnerData();
							}
						}
					}
					@Override
					public void onNothingSelected(AdapterView<?> arg0) {
					}
				});

		// Picking a block looks up its Gram Panchayats locally. When none are stored,
		// SyncGPRecords downloads, stores and then loads them; otherwise the spinner is built
		// straight from the local rows.
		spBlock
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> arg0,
											   View arg1, int position, long arg3) {
						if (position != 0) {
							Block aBlock = BLOCKList
									.get(position-1);
							_varBlockID = aBlock.getBlockCode();
							_varBlockName = aBlock.getBlockName();
							GRAMPANCHAYATNameList = localDBHelper
									.getGramPanchayatList(_varBlockID);
							// It is an empty local list that triggers the download.
							if (GRAMPANCHAYATNameList.size() <= 0) {
								new SyncGPRecords(_varBlockID).execute();
							} else {
								loadGPSpinnerData();
							}
						} else if (position == 0) {
							spGramPanchayat.setSelection(0);
						}
					}
					@Override
					public void onNothingSelected(AdapterView<?> arg0) {
					}
				});

		// Copies the chosen panchayat's code and name. Position 0 changes nothing.
		spGramPanchayat
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> arg0,
											   View arg1, int position, long arg3) {
						if (position != 0) {
							GRAMPANCHAYAT aLA =GRAMPANCHAYATNameList
									.get(position-1);
							_varGramPanchayatID = aLA.getGramPanchayat_ID();
							_varGramPanchayat = aLA.getGramPanchayat_NAME();
						}
					}
					@Override
					public void onNothingSelected(AdapterView<?> arg0) {
					}
				});
		
		// Choosing a ULP stores its code and name. Returning to the placeholder also clears the
		// ward number.
		spULP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0,
									   View arg1, int position, long arg3) {
				if (position != 0) {
					ULP aLA = ULPNameList.get(position-1);
					_varULPID = aLA.get_ULPCode();
					_varULP = aLA.get_ULPName();
					
				}
				else if(position==0){
					txtWARD_NUMBER.setText("");
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
	}



	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Swaps the designation spinner between the rural and urban arrays according to the mode. The
	 * two checks are separate ifs, but only one can match. A mode value matching neither leaves
	 * the spinner without an adapter.
	 */
	public void loadDesignationRuralSpinnerData() {

		spDesignationRural.setAdapter(null);
		if(_varRural_Urban.equalsIgnoreCase("RURAL")){
			DesignationRuraladapter = new ArrayAdapter<String>(this,
					R.layout.dropdownlist, DesignationRuralArr);
			DesignationRuraladapter.setDropDownViewResource(R.layout.dropdownlist);
			if (spDesignationRural != null) {
				spDesignationRural.setAdapter(DesignationRuraladapter);
			}
		}if(_varRural_Urban.equalsIgnoreCase("URBAN")){
			DesignationUrbanadapter = new ArrayAdapter<String>(this,
					R.layout.dropdownlist, DesignationUrbanArr);
			DesignationUrbanadapter.setDropDownViewResource(R.layout.dropdownlist);
			if (spDesignationRural != null) {
				spDesignationRural.setAdapter(DesignationUrbanadapter);
			}
		}

	}

	/**
	 * Builds the spinner labels from BLOCKList with the placeholder at position 0, stripping
	 * "\r\n" from each name.
	 */
	public void loadBLOCKpinnerData() {

		String[] BlockName = new String[BLOCKList.size() + 1];
		BlockName[0] = "-Please Select-";
		int i=1;
		for(Block Location:BLOCKList)
		{
			BlockName[i]=Location.getBlockName().replace("\r\n", "");
			Log.e(BlockName[i], "i="+i+" Code="+Location.getBlockCode());
			// Both parses throw NumberFormatException unless every block code and _varBlockID are
			// plain integers.
			int blk_code=Integer.parseInt(Location.getBlockCode());
			int blk_id=Integer.parseInt(_varBlockID);
			i++;
		}
		Blockadapter = new ArrayAdapter<String>(this,
				R.layout.dropdownlist, BlockName);
		Blockadapter.setDropDownViewResource(R.layout.dropdownlist);
		if (spBlock != null) {
			spBlock.setAdapter(Blockadapter);
		}
	}

	/**
	 * Rebuilds the panchayat spinner and reselects the row whose numeric id equals
	 * _varGramPanchayatID. For example, ids 5 and 7 with a stored id of "7" give index 2, so row 2
	 * is selected; a stored "0" leaves index 0, and the placeholder stays. Ids compare as numbers,
	 * so "07" matches "7", and with duplicate ids the last match wins.
	 */
	public void loadGPSpinnerData() {

		String[] WARDName = new String[GRAMPANCHAYATNameList.size() + 1];
		WARDName[0] = "-Please Select-";
		int i=1,index=0;
		for(GRAMPANCHAYAT Location:GRAMPANCHAYATNameList)
		{
			WARDName[i]=Location.getGramPanchayat_NAME().replace("\r\n", "");
			Log.e(WARDName[i], "i="+i+" Code="+Location.getGramPanchayat_ID());
			int blk_code=Integer.parseInt(Location.getGramPanchayat_ID());
			int blk_id=Integer.parseInt(_varGramPanchayatID);
			if (blk_code == blk_id)
			{	
				index = i;
			}
			
			i++;
		}
		GRAMPANCHAYATadaptert = new ArrayAdapter<String>(this,
				R.layout.dropdownlist, WARDName);
		GRAMPANCHAYATadaptert.setDropDownViewResource(R.layout.dropdownlist);
		if (spGramPanchayat != null) {
			spGramPanchayat.setAdapter(GRAMPANCHAYATadaptert);
		}

		// Index 0 means no earlier choice matched, so the spinner keeps its placeholder.
		if(index>0){
			spGramPanchayat.setSelection(index);
		}
		
		GRAMPANCHAYATadaptert.notifyDataSetChanged();
	}
	
	/**
	 * Reads the ULP rows for the current district from the local database on every call, so a
	 * reload after SYNCULP shows newly stored rows. The selection is restored by numeric code, the
	 * same way as for panchayats.
	 */
	public void loadULPSpinnerData() {
		ULPNameList = localDBHelper.getULPList(_varDistrcitID);
		String[] ULPName = new String[ULPNameList.size() + 1];
		ULPName[0] = "-Please Select-";
		int i=1,index=0;
		for(ULP Location:ULPNameList)
		{
			ULPName[i]=Location.get_ULPName().replace("\r\n", "");
			Log.e(ULPName[i], "i="+i+" Code="+Location.get_ULPCode());
			int blk_code=Integer.parseInt(Location.get_ULPCode());
			int blk_id=Integer.parseInt(_varULPID);
			if (blk_code == blk_id)
			{
			index = i;
		}
		i++;
	}
		ULPadaptert = new ArrayAdapter<String>(this,
				R.layout.dropdownlist, ULPName);
		ULPadaptert.setDropDownViewResource(R.layout.dropdownlist);
		if (spULP != null) {
			spULP.setAdapter(ULPadaptert);
		}
		
		if(index>0){
			spULP.setSelection(index);
		}
		
		ULPadaptert.notifyDataSetChanged();
}

	public void loadActivatOrNotForSpinnerData() {
	}

	/**
	 * Records which date button was tapped. A view other than the three leaves _varBtnFor
	 * unchanged, and the date dialog still opens.
	 */
	@Override
	public void onClick(View view) {
		if (view == ib) {
			_varBtnFor = "FD";
		} else if (view == ib2) {
			_varBtnFor = "TD";
		} else if (view == ib3) {
			_varBtnFor = "DB";
		}
		showDialog(0);
	}

	/**
	 * Every id yields the same date picker. showDialog keeps the created dialog per id and reuses
	 * it on later calls.
	 */
	@SuppressWarnings("deprecation")
	@Override
	protected Dialog onCreateDialog(int id) {
		return new DatePickerDialog(this, datePickerListener, year, month, day);
	}

	/**
	 * Builds an M/d/yyyy string. The month is incremented because DatePicker months count from
	 * zero, so selectedMonth 0 and selectedDay 5 give a string starting "1/5/".
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {

		// when dialog box is closed, below method will be called.
		public void onDateSet(DatePicker view, int selectedYear,
							  int selectedMonth, int selectedDay) {
			String DATE = (selectedMonth + 1) + "/" + selectedDay + "/"
					+ selectedYear;
			Date SQLDate = new Date(DATE);

		}
	};

	private ImageView ib, ib2;
	private ImageView ib3;

	/**
	 * spDesignationRural serves both rural and urban designations; only its adapter changes.
	 */
	Spinner spDesignationRural,spULP;
	ArrayAdapter<String> ULPadaptert, DesignationRuraladapter, DesignationUrbanadapter;

	/**
	 * Looks up the views from the layout. The OTP panel starts hidden and is shown only after a
	 * positive four-character server reply.
	 */
	public void initialiseControl() {
		llKYCreg = findViewById(R.id.llKYCRegistration);
		llOTP = findViewById(R.id.llOTP);
		llOTP.setVisibility(View.GONE);
		spDIstrict = findViewById(R.id.spinnerDistrict);
		spBlock = findViewById(R.id.spinnerBlock);
		spGramPanchayat = findViewById(R.id.spinnerGP);

		spDesignationRural = findViewById(R.id.spinnerDesignation);
		spGramPanchayat = findViewById(R.id.spinnerGP);

		spGender = findViewById(R.id.spinnerGender);
		spULP = findViewById(R.id.spinnerULP);


		evSwachhgrahiName = findViewById(R.id.txtSwachhagrahiName);
		evMobileNoForOTP = findViewById(R.id.txtMobileNoForOTP);
		txtOTP = findViewById(R.id.txtOTP);
		tvMsg = findViewById(R.id.txtheader);
		btnSave = findViewById(R.id.imgsave);
	}

	

	/**
	 * Fills the district spinner from the local database, placeholder first. If _varDistrcitID
	 * equals a district code, it is overwritten with that district's spinner position: codes "10"
	 * and "20" with a stored "20" turn it into "2". Unlike the other loaders, names keep any
	 * "\r\n" and no row is selected afterwards.
	 */
	public void loadDistrictSpinnerData() {
		DistrictList = localDBHelper.getDistrictList("");
		String[] DistName = new String[DistrictList.size() + 1];

		DistName[0] = "-Please Select-";
		int i = 1;

		for (District district : DistrictList) {
			DistName[i] = district.get_DistName();
			if (_varDistrcitID.equalsIgnoreCase(district.get_DistCode())) {
				_varDistrcitID = i + "";
				Log.e("Found", "at " + (i - 1));
			}
			i = i + 1;
		}
		Districtadapter = new ArrayAdapter<String>(this,
				R.layout.dropdownlist, DistName);
		Districtadapter.setDropDownViewResource(R.layout.dropdownlist);
		spDIstrict.setAdapter(Districtadapter);
	}

	/**
	 * Gender options come from GenderArr rather than the database.
	 */
	public void loadGenderSpinnerData() {

		Genderadapter = new ArrayAdapter<String>(this,
				R.layout.dropdownlist, GenderArr);
		Genderadapter.setDropDownViewResource(R.layout.dropdownlist);
		if (spGender != null) {
			spGender.setAdapter(Genderadapter);
		}
	}

	/**
	 * Starts LoginActivity with FLAG_ACTIVITY_CLEAR_TOP, which removes any activities above an
	 * existing LoginActivity in the task.
	 */
	public void onClick_Home(View V) {
		Intent intent = new Intent(getBaseContext(), LoginActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	/**
	 * When GlobalVariables.isOffline is false, a missing connection shows a dialog offering
	 * wireless settings and nothing is uploaded. Otherwise both paths validate and upload when
	 * validation returns "yes".
	 */
	public void onClick_Save(View V) {

		if (!GlobalVariables.isOffline) {
			if (!Utiilties.isOnline(this)) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setIcon(R.drawable.wifi);
				builder.setTitle("NO INTERNET");
				builder.setMessage("Internet Connection is not avaliable.Please Turn ON Network Connection OR Continue With Off-line Mode.");

				builder.setPositiveButton("Turn On Network Connection",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								Intent intent = new Intent(
										Settings.ACTION_WIRELESS_SETTINGS);
								startActivity(intent);
							}
						});

				AlertDialog alertDialog = builder.create();
				// getWindow is non-null once create has run, so the animation can be set before
				// show.
				alertDialog.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
				alertDialog.show();

			} else {
				if (validateRecordBeforeSaving().equalsIgnoreCase("yes")) {
					UploadToServer();
				}
			}
		} else {
			if (validateRecordBeforeSaving().equalsIgnoreCase("yes")) {
				UploadToServer();
			}
		}

	}

	/**
	 * Checks the fields in a fixed order and stops at the first failure, showing a toast and
	 * focusing that field. The order is district, then block and panchayat for rural or ULP and
	 * ward for urban, then name, designation and mobile number. The result is returned as the
	 * string "yes" or "no".
	 */
	private String validateRecordBeforeSaving() {
		String result = "yes";

		if (spDIstrict != null) {
			if (spDIstrict.getSelectedItem() != null) {
				// The placeholder is compared by reference. This works because every loader puts
				// the same interned "-Please Select-" literal at index 0, so a placeholder from
				// any other source would pass the check. A spinner with no selected item skips the
				// check.
				if ((String) spDIstrict.getSelectedItem() == "-Please Select-") {
					Toast toast= Toast.makeText(this, "Please select WARD", Toast.LENGTH_SHORT);
					toast.show();
					spDIstrict.requestFocus();
					return "no";
				}
			}
		}

		if(_varRural_Urban.equalsIgnoreCase("rural")){
			if (spBlock != null) {
				if (spBlock.getSelectedItem() != null) {
					if ((String) spBlock.getSelectedItem() == "-Please Select-") {
						Toast toast=Toast.makeText(this, "Please select Block", Toast.LENGTH_SHORT);
						toast.show();
						spBlock.requestFocus();
						return "no";
					}
				}
			}
			if (spGramPanchayat != null) {
				if (spGramPanchayat.getSelectedItem() != null) {
					if ((String) spGramPanchayat.getSelectedItem() == "-Please Select-") {
						Toast toast=Toast.makeText(this, "Please select Gram Panchayat", Toast.LENGTH_SHORT);
						toast.show();
						spGramPanchayat.requestFocus();
						return "no";
					}
				}
			}
		}
		else {

			if (spULP != null) {
				if (spULP.getSelectedItem() != null) {
					if ((String) spULP.getSelectedItem() == "-Please Select-") {
						Toast toast= Toast.makeText(this, "Please select ULB", Toast.LENGTH_SHORT);
						toast.show();
						spULP.requestFocus();
						return "no";
					}
				}
			}
			if (txtWARD_NUMBER.getText().toString().trim().length() <= 0) {
				Toast toast=Toast.makeText(this, "Please enter ward number.", Toast.LENGTH_SHORT);
				toast.show();
				txtWARD_NUMBER.requestFocus();
				return "no";
			}

		}

		if (evSwachhgrahiName.getText().toString().trim().length() <= 0) {
			Toast toast=Toast.makeText(this, "Please enter Name.", Toast.LENGTH_SHORT);
			toast.show();
			evSwachhgrahiName.requestFocus();
			return "no";
		}

		if (spDesignationRural != null) {
			if (spDesignationRural.getSelectedItem() != null) {
				if ((String) spDesignationRural.getSelectedItem() == "-Please Select-") {
					Toast toast= Toast.makeText(this, "Please select Designation", Toast.LENGTH_SHORT);
					toast.show();
					spDesignationRural.requestFocus();
					return "no";
				}
			}
		}



		// Only the trimmed length is checked: it must be exactly 10, and the characters are not
		// checked for digits.
		if (evMobileNoForOTP.getText().toString().trim().length() != 10) {
			Toast toast=Toast.makeText(this, "Please enter 10 digit Valid Mobile Number For Receiving OTP", Toast.LENGTH_SHORT);
			toast.show();
			evMobileNoForOTP.requestFocus();
			return "no";
		}
		
		

		return result;
	}

	/**
	 * Packs the form into 16 positional values whose order must match what
	 * WebServiceHelper.UploadProfileData expects. UploadProfileData itself reads index 0 as the
	 * mode and index 13 as the mobile number. All rural and urban fields are sent whatever the
	 * mode, so the other mode's slots carry "0", "" or the last selection.
	 */
	public void UploadToServer() {
		String[] strValue = new String[16];
		strValue[0] = _varRural_Urban;
		strValue[1] = _varDistrcitID;
		strValue[2] = _varDistrcitName;
		strValue[3] = _varBlockID;
		strValue[4] = _varBlockName;
		strValue[5] = _varGramPanchayatID;
		strValue[6] = _varGramPanchayat;
		strValue[7] = _varULPID;
		strValue[8] = _varULP;
		strValue[9] = txtWARD_NUMBER.getText().toString();
		strValue[10] = txtWARD_NUMBER.getText().toString();
		strValue[11] = evSwachhgrahiName.getText().toString();

		// Both designation arrays spell "Others" the same way, so the typed designation replaces
		// the spinner name in either mode.
		if(_varDesignationRural.equalsIgnoreCase("Others")){
			strValue[12] = txtOtherDesignation.getText().toString();
		}
		else {
			strValue[12] = _varDesignationRural;
		}

		strValue[13] = evMobileNoForOTP.getText().toString();
		// If the package name cannot be found, the version falls back to "0.0" with a toast, and
		// the upload still proceeds.
		try {
			String versionName = thisActivity.getPackageManager()
					.getPackageInfo(getPackageName(), 0).versionName;
			strValue[14] = versionName;
		} catch (PackageManager.NameNotFoundException e) {
			strValue[14] = "0.0";
			Toast.makeText(thisActivity, "Unable to read App Version", Toast.LENGTH_SHORT).show();
		}
		strValue[15] = getDeviceName();

		new UploadProfileData().execute(strValue);
	}

	/**
	 * Avoids repeating the maker when the model already starts with it, ignoring case.
	 * Manufacturer "maker" with model "maker X1" gives "Maker X1", and with model "X1" also gives
	 * "Maker X1".
	 */
	public String getDeviceName() {
		String manufacturer = Build.MANUFACTURER;
		String model = Build.MODEL;
		if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
			return capitalize(model);
		} else {
			return capitalize(manufacturer) + " " + model;
		}
	}
	/**
	 * Uppercases only the first character. Null or empty input gives "".
	 */
	private String capitalize(String s) {
		if (s == null || s.length() == 0) {
			return "";
		}
		char first = s.charAt(0);
		if (Character.isUpperCase(first)) {
			return s;
		} else {
			return Character.toUpperCase(first) + s.substring(1);
		}
	}
	/**
	 * Sets a ListView's height to the sum of its measured rows plus one divider per row, so the
	 * whole list shows without scrolling of its own. For example, three 50-pixel rows with a
	 * 2-pixel divider give 156. A list with no adapter is left as it is.
	 */
	public static void updateListViewHeight(ListView myListView) {
		ListAdapter myListAdapter = myListView.getAdapter();
		if (myListAdapter == null) {
			return;
		}
		// sum the measured heights of all rows
		int totalHeight = 0;
		for (int size = 0; size < myListAdapter.getCount(); size++) {
			View listItem = myListAdapter.getView(size, null, myListView);
			// measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural height.
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = myListView.getLayoutParams();
		params.height = totalHeight
				+ (myListView.getDividerHeight() * (myListAdapter.getCount()));
		myListView.setLayoutParams(params);
	}

	public void OnClick_VerifyOTP(View V) {
		VerifyOTP();
	}

	/**
	 * Needs a connection. The mobile number and OTP are sent as typed, without trimming.
	 */
	protected void VerifyOTP() {

		if (!Utiilties.isOnline(this)) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setIcon(R.drawable.wifi);
			builder.setTitle("NO INTERNET");
			builder.setMessage("Internet Connection is not avaliable.Please Turn ON Network Connection");

			builder.setPositiveButton("Turn On Network Connection",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							Intent intent = new Intent(
									Settings.ACTION_WIRELESS_SETTINGS);
							startActivity(intent);
						}
					});

			AlertDialog alertDialog = builder.create();
			alertDialog.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
			alertDialog.show();

		} else {

			DataBaseHelper localdbh = new DataBaseHelper(this);
			new ValidateOTPAndInsertOtherInfo(evMobileNoForOTP.getText().toString(), txtOTP.getText().toString()).execute();
		}

	}

	/**
	 * Sends the mobile number and OTP to the server off the UI thread. "OTP Verified" stores the
	 * trimmed mobile number as GlobalVariables.USER_ID and shows a dialog whose OK opens
	 * LoginActivity with CLEAR_TOP and NEW_TASK and finishes this activity. "INVALID OTP" and
	 * "SOME EXCEPTION" show toasts, any other text shows nothing, and null shows a
	 * server-unreachable dialog.
	 */
	private class ValidateOTPAndInsertOtherInfo extends AsyncTask<Void, Void, String>{
		private final ProgressDialog dialog = new ProgressDialog(Profile_Activity.this);
		String _mn,_otp;

		ValidateOTPAndInsertOtherInfo(String imi,String otp)
		{
			_mn=imi;
			_otp=otp;
		}
		@Override
		protected void onPreExecute() {
			this.dialog.setCanceledOnTouchOutside(false);
			this.dialog.setMessage("Verifying...");

			this.dialog.show();
		}

		@Override
		protected String doInBackground(Void... unused) {
			return WebServiceHelper.ValidateOTP(_mn,_otp);
		}

		@Override
		protected void onPostExecute(String result) {

			if (this.dialog.isShowing()) {
				this.dialog.dismiss();
			}
			if (result != null) {
				try {
					if(result.equalsIgnoreCase("OTP Verified")){
						Toast.makeText(getApplicationContext(), "OTP Verified", Toast.LENGTH_SHORT).show();
						DataBaseHelper localdbh=new DataBaseHelper(Profile_Activity.this);

						GlobalVariables.USER_ID=evMobileNoForOTP.getText().toString().trim();
						AlertDialog.Builder builder = new AlertDialog.Builder(Profile_Activity.this);
						builder.setIcon(R.drawable.info);
						builder.setTitle("Congratulation:SMS Sent");
						// The message repeats the mobile number as the user id and the OTP as the
						// password.
						builder.setMessage("Your profile created successfully.\nYour userid:"+_mn+" & password:"+_otp+".\n Press 'OK' button to login and countinue.");

						builder.setPositiveButton("OK",new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								Intent intent = new Intent(Profile_Activity.this,LoginActivity.class);
								intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
								startActivity(intent);
								finish();
							}
						});
						builder.show();

					}
					else if(result.equalsIgnoreCase("INVALID OTP")){
						Toast.makeText(getApplicationContext(), "INVALID OTP, Please enter valid OTP sent to your mobile number.", Toast.LENGTH_SHORT).show();
					}
					else if(result.equalsIgnoreCase("SOME EXCEPTION")){
						Toast.makeText(getApplicationContext(), "SOME EXCEPTION, Sorry ! There is some exceptions on server side.", Toast.LENGTH_SHORT).show();
					}
				}
				catch (NumberFormatException nfe){
					if(result.contains("java.net.UnknownHostException")){
						Toast.makeText(getApplicationContext(), "Unable to resolve host mobapp.....!", Toast.LENGTH_SHORT).show();
					}
					else{
						Toast.makeText(getApplicationContext(), "Uploading failed !", Toast.LENGTH_SHORT).show();
					}
				}
			} else {
				AlertDialog.Builder builder = new AlertDialog.Builder(Profile_Activity.this);
				builder.setTitle("SERVER UNREACHABLE");
				builder.setMessage("Server is busy or down. Please try later.");
				builder.setPositiveButton("OK",	new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				builder.show();
			}

		}
	}

	/**
	 * Asks the server to send the OTP again for the trimmed mobile number, after the same
	 * connectivity check as VerifyOTP.
	 */
	public void OnClick_ResendOTP(View V) {
		if(!Utiilties.isOnline(this)){
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setIcon(R.drawable.wifi);
			builder.setTitle("NO INTERNET");
			builder.setMessage("Internet Connection is not avaliable.Please Turn ON Network Connection");

			builder.setPositiveButton("Turn On Network Connection",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							Intent intent = new Intent(
									Settings.ACTION_WIRELESS_SETTINGS);
							startActivity(intent);
						}
					});

			AlertDialog alertDialog = builder.create();
			alertDialog.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
			alertDialog.show();

		}else{

			new ReSendOTPTask(evMobileNoForOTP.getText().toString().trim(), "").execute();
		}
	}

	/**
	 * Treats the server reply as a number. A reply of "4" shows the already-registered dialog.
	 * "1234" is positive, not 4 and four characters long, so it shows the OTP-sent dialog, whose
	 * OK reveals the OTP panel. "57" passes the positive check but has two characters, so nothing
	 * is shown. "0" or a negative number shows a failure toast. Non-numeric text is checked for
	 * UnknownHostException, and null shows the server-unreachable dialog.
	 */
	private class ReSendOTPTask extends AsyncTask<Void, Void, String> {
		private final ProgressDialog dialog = new ProgressDialog(Profile_Activity.this);
		String imisnum = "0";
		String mobnum="0";

		ReSendOTPTask(String mn,String imiNum) {
			mobnum=mn;
			imisnum = imiNum;
		}

		@Override
		protected void onPreExecute() {
			this.dialog.setCanceledOnTouchOutside(false);
			this.dialog.setMessage("Uploading...");
			this.dialog.show();
		}

		@Override
		protected String doInBackground(Void... unused) {

			return WebServiceHelper.RESEndOTPForOther(mobnum.trim());
		}

		@Override
		protected void onPostExecute(String sResponse) {

			if (this.dialog.isShowing()) {
				this.dialog.dismiss();
			}
			if (sResponse != null) {
				try {
					long res = Long.parseLong(sResponse.toString());

					if (res > 0) {
						if (res == 4) {
							AlertDialog.Builder builder = new AlertDialog.Builder(
									Profile_Activity.this);
							builder.setTitle("ALREADY REGISTERED");
							builder.setMessage("This Mobile Number [ "
									+ mobnum
									+ " ] is Already Registered");
							builder.setPositiveButton("OK",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.dismiss();
										}
									});
							builder.show();
						} else {
							if (sResponse.length() == 4) {
								SQLiteHelper localdb = new SQLiteHelper(
										Profile_Activity.this);
								Toast.makeText(
										getApplicationContext(),
										"Sent OTP successfully",
										Toast.LENGTH_SHORT).show();
								AlertDialog.Builder builder = new AlertDialog.Builder(
										Profile_Activity.this);
								builder.setTitle("OTP SENT");
								builder.setMessage("OTP Sent to You Mobile Number [ "
										+ mobnum+ " ]. Enter This"
										+ " OTP For Verification.");
								builder.setPositiveButton("OK",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int which) {
												dialog.dismiss();
												llOTP
														.setVisibility(LinearLayout.VISIBLE);
												llKYCreg
														.setVisibility(LinearLayout.GONE);
											}
										});
								builder.show();
							}
						}
					} else {
						Toast.makeText(getApplicationContext(),
								"Uploading failed !", Toast.LENGTH_SHORT).show();
					}
				} catch (NumberFormatException nfe) {
					if (sResponse.contains("java.net.UnknownHostException")) {
						Toast.makeText(
								getApplicationContext(),
								"Unable to resolve host mobapp.....!",
								Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(getApplicationContext(),
								"Uploading failed !", Toast.LENGTH_SHORT)
								.show();
					}
				}
			} else {
				AlertDialog.Builder builder = new AlertDialog.Builder(
						Profile_Activity.this);
				builder.setTitle("SERVER UNREACHABLE");
				builder.setMessage("Server is busy or down. Please try later.");
				builder.setPositiveButton("OK",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
												int which) {
								dialog.dismiss();
							}
						});
				builder.show();
			}
		}
	}

	/**
	 * Uploads the packed profile values and reads the reply with the same rules as ReSendOTPTask.
	 * A reply of 4 means already registered, and a positive four-character reply shows the
	 * OTP-sent dialog and swaps the form for the OTP panel. Zero or a negative number fails,
	 * non-numeric text is checked for UnknownHostException, and null means the server could not be
	 * reached.
	 */
	private class UploadProfileData extends AsyncTask<String, Void, String> {
		private final ProgressDialog dialog = new ProgressDialog(Profile_Activity.this);
		/**
		 * These defaults hold only until doInBackground copies the real values from the value
		 * array.
		 */
		String mobnum="0";
		String bcid="-1";

		@Override
		protected void onPreExecute() {
			this.dialog.setCanceledOnTouchOutside(false);
			this.dialog.setMessage("Uploading...");
			this.dialog.show();
		}

		@Override
		protected String doInBackground(String... strValues) {
			// mobnum fills the already-registered and OTP-sent messages shown after the reply.
			bcid = strValues[0];
			mobnum = strValues[13];
			return WebServiceHelper.UploadProfileData(strValues);
		}

		@Override
		protected void onPostExecute(String sResponse) {

			if (this.dialog.isShowing()) {
				this.dialog.dismiss();
			}
			if (sResponse != null) {
				try {
					long res = Long.parseLong(sResponse.toString());

					if (res > 0) {
						if (res == 4) {
							AlertDialog.Builder builder = new AlertDialog.Builder(Profile_Activity.this);
							builder.setTitle("ALREADY REGISTERED");
							builder.setMessage("This Mobile Number [ "+mobnum+ " ] is Already Registered");
							builder.setPositiveButton("OK",new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int which) {
											dialog.dismiss();
										}});
							builder.show();
						} else {
							if (sResponse.length() == 4) {
								SQLiteHelper localdb = new SQLiteHelper(Profile_Activity.this);
								Toast.makeText(getApplicationContext(), "Uploaded successfully", Toast.LENGTH_SHORT).show();
								AlertDialog.Builder builder = new AlertDialog.Builder(Profile_Activity.this);
								builder.setTitle("OTP SENT");
								builder.setMessage("OTP Sent to You Mobile Number [ "+ mobnum+ " ]. Enter This OTP For Verification.");
								builder.setPositiveButton("OK",new DialogInterface.OnClickListener() {
											public void onClick(DialogInterface dialog,int which) {
												dialog.dismiss();
												llOTP	.setVisibility(LinearLayout.VISIBLE);
												llKYCreg	.setVisibility(LinearLayout.GONE);
											}
										});
								builder.show();
							}
						}
					} else {
						Toast.makeText(getApplicationContext(),"Uploading failed !", Toast.LENGTH_SHORT).show();
					}
				} catch (NumberFormatException nfe) {
					if (sResponse.contains("java.net.UnknownHostException")) {
						Toast.makeText(getApplicationContext(),"Unable to resolve host mobapp.....!",Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(getApplicationContext(),"Uploading failed !", Toast.LENGTH_SHORT).show();
					}
				}
			} else {
				AlertDialog.Builder builder = new AlertDialog.Builder(Profile_Activity.this);
				builder.setTitle("SERVER UNREACHABLE");
				builder.setMessage("Server is busy or down. Please try later.");
				builder.setPositiveButton("OK",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}});
				builder.show();
			}
		}
	}

	/**
	 * Needs a connection and a chosen district. After confirmation it runs SYNCULP for the current
	 * _varDistrcitID. If the district spinner has no selected item, nothing happens.
	 */
	public void onClick_Sync(View V) {
		if (!Utiilties.isOnline(this)) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setIcon(R.drawable.wifi);
			builder.setTitle("NO INTERNET");
			builder.setMessage("Internet Connection is not avaliable.Please Turn ON Network Connection");

			builder.setPositiveButton("Turn On Network Connection",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							Intent intent = new Intent(
									Settings.ACTION_WIRELESS_SETTINGS);
							startActivity(intent);
						}
					});

			AlertDialog alertDialog = builder.create();
			alertDialog.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
			alertDialog.show();

		}else{

			if (spDIstrict != null) {
				if (spDIstrict.getSelectedItem() != null) {
					// Uses the same reference check against the placeholder as
					// validateRecordBeforeSaving.
					if ((String) spDIstrict.getSelectedItem() != "-Please Select-"){
						AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
						builder1.setIcon(R.drawable.wifi);
						builder1.setTitle("Update ULB");
						builder1.setMessage("Do you want to update ULB");

						builder1.setPositiveButton("Yes",	new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {
								dialog.dismiss();
								dialog.cancel();
								new SYNCULP().execute();
							}
						});

						builder1.setNegativeButton("No",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
														int id) {
										dialog.dismiss();
										dialog.cancel();
									}
								});

						AlertDialog alertDialog = builder1.create();
						alertDialog.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
						alertDialog.show();
					}else{
						Toast.makeText(GostDistributionListView,"Please select district first", Toast.LENGTH_SHORT).show();
					}
				}
			}
		}
	}

	/**
	 * Downloads ULP rows for the current district, stores them through SQLiteHelper and rebuilds
	 * the ULP spinner from the local database. Any non-null list, even an empty one, counts as
	 * success; null shows a server-busy dialog.
	 */
	@SuppressLint("NewApi")
	private class SYNCULP extends AsyncTask<Void, Void, ArrayList<ULP>> {
		@Override
		protected void onPreExecute() {
			progressDialog.setMessage("Please wait syncing ULB data.");
			progressDialog.show();
		}

		@Override
		protected ArrayList<ULP> doInBackground(Void... unused) {

			// _varDistrcitID is read on the background thread when the task runs, so the download
			// uses the district selected at that moment.
			ArrayList<ULP> aList = WebServiceHelper
					.loadULPDetails(_varDistrcitID);
			return aList;
		}

		@Override
		protected void onPostExecute(ArrayList<ULP> aArrayULPDetails) {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			AlertDialog.Builder builder = new AlertDialog.Builder(
					Profile_Activity.this);
			// Applies only to the failure dialog; the success path builds builder1 instead.
			builder.setCancelable(false);
			if (aArrayULPDetails != null) {
				SQLiteHelper localdb = new SQLiteHelper(
						Profile_Activity.this);
				localdb.insertULPDeatails(aArrayULPDetails);

				Toast.makeText(Profile_Activity.this, "ULB Details updated",
						Toast.LENGTH_SHORT).show();

				// The spinner is reloaded from the local database rather than from the downloaded
				// list, the same source the district listener uses.
				loadULPSpinnerData();


				AlertDialog.Builder builder1 = new AlertDialog.Builder(
						Profile_Activity.this);
				builder1.setTitle("DONE");
				builder1.setMessage("Urban Local Body  Details updated");

				builder1.setPositiveButton("OK",	new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,	int id) {
						dialog.dismiss();
						dialog.cancel();
					}
				});

				builder1.show();

			} else {

				builder.setTitle("SERVER IS BUSY");
				builder.setMessage("Server is busy or down. Please try later.");
				builder.setPositiveButton("OK",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
												int which) {
								dialog.dismiss();
							}
						});
				builder.show();
			}
		}
	}

	/**
	 * Same flow as onClick_Sync, but for the selected block, running SyncGPRecords with
	 * _varBlockID.
	 */
	public void onClick_SyncPanch(View V) {
		if (!Utiilties.isOnline(this)) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setIcon(R.drawable.wifi);
			builder.setTitle("NO INTERNET");
			builder.setMessage("Internet Connection is not avaliable.Please Turn ON Network Connection");

			builder.setPositiveButton("Turn On Network Connection",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							Intent intent = new Intent(
									Settings.ACTION_WIRELESS_SETTINGS);
							startActivity(intent);
						}
					});

			AlertDialog alertDialog = builder.create();
			alertDialog.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
			alertDialog.show();

		}else{

			if (spBlock != null) {
				if (spBlock.getSelectedItem() != null) {
					// Uses the same reference check against the placeholder as
					// validateRecordBeforeSaving.
					if ((String) spBlock.getSelectedItem() != "-Please Select-"){
						AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
						builder1.setIcon(R.drawable.wifi);
						builder1.setTitle("Update Panchayat");
						builder1.setMessage("Do you want to update Panchayat");

						builder1.setPositiveButton("Yes",	new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {
								dialog.dismiss();
								dialog.cancel();
								new SyncGPRecords(_varBlockID).execute();
							}
						});

						builder1.setNegativeButton("No",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
														int id) {
										dialog.dismiss();
										dialog.cancel();
									}
								});

						AlertDialog alertDialog = builder1.create();
						alertDialog.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
						alertDialog.show();
					}else{
						Toast.makeText(GostDistributionListView,"Please select block first", Toast.LENGTH_SHORT).show();
					}
				}
			}
		}
	}
	public class SyncWARDRecords extends AsyncTask<Void, String, ArrayList<WARD>> {
		private final AlertDialog progressDialog = new AlertDialog.Builder(
				Profile_Activity.this).create();
		String _gp_id;

		public SyncWARDRecords(String gramPid) {
			_gp_id = gramPid;
		}

		@Override
		protected void onPreExecute() {
			progressDialog.show();
			progressDialog.setMessage("Downloading data WARD List.");
		}

		@Override
		protected ArrayList<WARD> doInBackground(Void... arg0) {
			return null;
		}

		@Override
		protected void onProgressUpdate(String... s) {
		}

		/**
		 * A non-empty list gives a downloaded toast, an empty one gives a toast naming the
		 * panchayat id, and null gives a server-unreachable dialog. The toasts appear only while
		 * the progress dialog is still showing.
		 */
		@Override
		protected void onPostExecute(ArrayList<WARD> aWARD) {

			if (aWARD != null) {
				if (aWARD.size() > 0) {
					DataBaseHelper db = new DataBaseHelper(Profile_Activity.this);
					if (progressDialog.isShowing()) {
						progressDialog.dismiss();
						Toast.makeText(getApplicationContext(),"WARD list Downloaded.", Toast.LENGTH_SHORT).show();
					}
				} else {
					if (progressDialog.isShowing()) {
						progressDialog.dismiss();
						Toast.makeText(getApplicationContext(),	"No record found to download for GramPanchayat ID:"+ _gp_id, Toast.LENGTH_SHORT).show();
					}
				}
			} else {

				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				AlertDialog.Builder builder = new AlertDialog.Builder(
						Profile_Activity.this);
				builder.setTitle("SERVER UNREACHABLE");
				builder.setMessage("Server is busy or down. Please try later.");
				builder.setPositiveButton("OK",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});
				builder.show();
			}
		}
	}

	/**
	 * Downloads the Gram Panchayat list for one block. It starts automatically when the block has
	 * no local rows, and manually from onClick_SyncPanch.
	 */
	public class SyncGPRecords extends AsyncTask<Void, String, ArrayList<GRAMPANCHAYAT>> {
		private final AlertDialog progressDialog = new AlertDialog.Builder(Profile_Activity.this).create();
		String _blk_id;

		public SyncGPRecords(String blkId) {
			_blk_id = blkId;
		}

		@Override
		protected void onPreExecute() {
			progressDialog.show();
			progressDialog.setMessage("Downloading Gram Panchayat List..");
		}

		@Override
		protected ArrayList<GRAMPANCHAYAT> doInBackground(Void... arg0) {
			return WebServiceHelper.loadGRAMPANCHAYATList(_blk_id);
		}

		@Override
		protected void onProgressUpdate(String... s) {
		}

		@Override
		protected void onPostExecute(
				final ArrayList<GRAMPANCHAYAT> aGRAMPANCHAYAT) {
			if (aGRAMPANCHAYAT != null) {
				if (aGRAMPANCHAYAT.size() > 0) {
					DataBaseHelper db = new DataBaseHelper(Profile_Activity.this);
					// Stores the rows under this block and _varCreatedBy. They are then re-read so
					// the spinner is built from the stored rows, the same source the block
					// listener uses.
					db.insertGRAMPANCHAYATData(aGRAMPANCHAYAT, _blk_id,_varCreatedBy);
					if (progressDialog.isShowing()) {
						progressDialog.dismiss();
						Toast.makeText(getApplicationContext(),"Gram Panchayat list Downloaded.", Toast.LENGTH_SHORT).show();
						// The reload and the DONE dialog run only while the progress dialog is
						// still showing.
						GRAMPANCHAYATNameList = db.getGramPanchayatList(_blk_id);
						loadGPSpinnerData();

						AlertDialog.Builder builder = new AlertDialog.Builder(
								Profile_Activity.this);
						builder.setTitle("DONE");
						builder.setMessage("Gram Panchayat data updated.");
						builder.setPositiveButton("OK",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
										dialog.cancel();
									}
								});
						builder.show();

					}
				} else {
					// No Reocord found to Download
					if (progressDialog.isShowing()) {
						progressDialog.dismiss();
						Toast.makeText(getApplicationContext(),	"No record found to download for BLOCK ID:"+ _blk_id, Toast.LENGTH_SHORT).show();
					}
				}
			} else {
				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				AlertDialog.Builder builder = new AlertDialog.Builder(
						Profile_Activity.this);
				builder.setTitle("SERVER UNREACHABLE");
				builder.setMessage("Server is busy or down. Please try later.");
				builder.setPositiveButton("OK",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});
				builder.show();
			}
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		this.finish();
	}

	/**
	 * Clears the member list so repeated calls do not append duplicates, then loads the
	 * committee-members query. It attaches a fresh adapter and resizes the list so every row
	 * shows.
	 */
	public void loadNigraniCommitteeMembersList(final String details_for) {
		NigraniMembersViewValuesArr.clear();
		Resources res = getResources();
		GlobalVariables.Details_For = "NIGRANI COMMITTEE MEMBERS";
		setNigraniCommitteeMembersData("NIGRANI COMMITTEE MEMBERS");
		adapter = new NigraniMembersListAdapter(Profile_Activity.this,
				NigraniMembersViewValuesArr, res);
		list.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		updateListViewHeight(list);
	}



	/**
	 * Chooses a table by details_for and maps four columns of each row into the property's ID,
	 * SHGName, MemberName and SupplierName setters. An unmatched value falls through to the
	 * candidate query. Every branch assigns the cursor, so the close at the end runs once the
	 * query succeeds.
	 */
	public void setNigraniCommitteeMembersData(String details_for) {
		String created_by = "";
		created_by = GlobalVariables.Created_By;
		String query = "";
		DataBaseHelper dbhelper = new DataBaseHelper(this);
		SQLiteDatabase AG_DB = dbhelper.getReadableDatabase();
		Cursor AG_CR;

		if (details_for.equalsIgnoreCase("NIGRANI COMMITTEE MEMBERS")) {
			// Reads every committee row, newest KYC_ID first, with no creator filter.
			query = "SELECT * FROM Nigrani_Committee_Members  ORDER BY KYC_ID DESC";
			AG_CR = AG_DB.rawQuery(query, null);

			int crow=AG_CR.getCount();
			if (AG_CR.getCount() > 0) {
				while (AG_CR.moveToNext()) {
					NigraniMembersProperty data = new NigraniMembersProperty();
					data.setID(AG_CR.getString(AG_CR
							.getColumnIndex("KYC_ID")));
					data.setSHGName(AG_CR.getString(AG_CR
							.getColumnIndex("ACTIVATED_NEW_MEMBER_ADDEDD")));
					data.setMemberName(AG_CR.getString(AG_CR
							.getColumnIndex("GENDER")));
					data.setSupplierName(AG_CR.getString(AG_CR
							.getColumnIndex("MOBILE_NUMBER")));
					NigraniMembersViewValuesArr.add(data);
				}
			}


		}
		else if (details_for.equalsIgnoreCase("CMD/YMD DETAILS")) {
			// Values are bound through ? placeholders, so they need no quoting. NOT LIKE with no
			// wildcard excludes rows whose value is exactly 'EmptyRec', ignoring ASCII case.
			query = "SELECT ID,DISTRICT_NAME,BLOCK_NAME,DATE_FOR,SELCTION_FOR FROM JOB_FAIR_CMD_YMD_DETAILS WHERE  "
					+ "DETAILS_FOR NOT LIKE 'EmptyRec' AND DETAILS_FOR=?"
					+ " AND CREATED_BY=?"
					+ " ORDER BY id DESC";
			AG_CR = AG_DB.rawQuery(query, new String[] { details_for, String.valueOf(created_by) });
			int crow=AG_CR.getCount();
			if (AG_CR.getCount() > 0) {
				while (AG_CR.moveToNext()) {
					NigraniMembersProperty data = new NigraniMembersProperty();
					data.setID(AG_CR.getString(AG_CR
							.getColumnIndex("ID")));
					data.setSHGName(AG_CR.getString(AG_CR
							.getColumnIndex("BLOCK_NAME")));
					data.setMemberName(AG_CR.getString(AG_CR
							.getColumnIndex("DATE_FOR")));
					data.setSupplierName(AG_CR.getString(AG_CR
							.getColumnIndex("SELCTION_FOR")));
					NigraniMembersViewValuesArr.add(data);
				}
			}
		}

		else if (details_for.equalsIgnoreCase("EMPLOYER WINDOW")) {
			// Filters by the creator taken from GlobalVariables.Created_By and lists the newest id
			// first.
			query = "SELECT ID,NAME,SECTOR,NO_OF_POSITIONS,SALARY_RANGE FROM EMPLOYER_WINDOW WHERE  "
					+ "NAME NOT LIKE 'EmptyRec' AND CREATED_BY=?"
					+ " ORDER BY id DESC";
			AG_CR = AG_DB.rawQuery(query, new String[] { String.valueOf(created_by) });
			int crow=AG_CR.getCount();
			if (AG_CR.getCount() > 0) {
				while (AG_CR.moveToNext()) {
					NigraniMembersProperty data = new NigraniMembersProperty();
					data.setID(AG_CR.getString(AG_CR
							.getColumnIndex("ID")));
					data.setSHGName(AG_CR.getString(AG_CR
							.getColumnIndex("SECTOR")));
					data.setMemberName(AG_CR.getString(AG_CR
							.getColumnIndex("NO_OF_POSITIONS")));
					data.setSupplierName(AG_CR.getString(AG_CR
							.getColumnIndex("SALARY_RANGE")));
					NigraniMembersViewValuesArr.add(data);

				}
			}
		}
		else {
			query = "SELECT ID,NAME,FATHER_NAME,DoB,CATEGORY_NAME FROM CANDIDATES_REGISTRAION WHERE  "
					+ "NAME NOT LIKE 'EmptyRec' AND CREATED_BY=?"
					+ " ORDER BY id DESC";
			AG_CR = AG_DB.rawQuery(query, new String[] { String.valueOf(created_by) });
			int crow=AG_CR.getCount();
			if (AG_CR.getCount() > 0) {
				while (AG_CR.moveToNext()) {
					NigraniMembersProperty data = new NigraniMembersProperty();
					data.setID(AG_CR.getString(AG_CR
							.getColumnIndex("ID")));
					data.setSHGName(AG_CR.getString(AG_CR
							.getColumnIndex("FATHER_NAME")));
					data.setMemberName(AG_CR.getString(AG_CR
							.getColumnIndex("DoB")));
					data.setSupplierName(AG_CR.getString(AG_CR
							.getColumnIndex("CATEGORY_NAME")));
					NigraniMembersViewValuesArr.add(data);

				}
			}
		}
		// Closing the cursor and the helper releases the database once the rows are copied into
		// NigraniMembersViewValuesArr.
		AG_CR.close();
		dbhelper.close();
	}

}
