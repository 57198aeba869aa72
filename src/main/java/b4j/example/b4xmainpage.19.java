package b4j.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.object.JavaObject;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	/**
	 * A selectionIndex of -1 means nothing is selected.
	 */
	public String resetSelection() throws Exception{
		_selectedequation = -1;
		_equationgroup = 0;
		return "";
	}
	/**
	 * Saves only equations that differ from their input's default, each as an 8-item list. The
	 * list is written even when empty, so a bank at all defaults replaces any previously stored
	 * entries.
	 */
	public String saveEquationBank(  ) throws Exception{
		 List _eqbankToSave = new List();
		 List _singleeq = new List();
		 int _i1 = 0;
		 _ps_equation_type _defaulteq = null;
		 int _j1 = 0;
		 _ps_equation_type _compareeq = null;
		 boolean _defaultflag = false;

		_eqbankToSave = new List();
		_eqbankToSave.Initialize();
		{
			final int step4 = 1;
			// With zero inputs or zero equations per input, the loop bound is -1 and nothing is
			// added.
			final int limit4 = (int) (_ps_num_input_strings-1);
			_i1 = (int) (0) ;
			for (;(step4 > 0 && _i1 <= limit4) || (step4 < 0 && _i1 >= limit4) ;_i1 = ((int)(0 + _i1 + step4))  ) {
				_defaulteq = _createdefaultequation(_i1);
				{
					final int step7 = 1;
					final int limit7 = (int) (_generalhelper._ps_eq_num_equations-1);
					_j1 = (int) (0) ;
					for (;(step7 > 0 && _j1 <= limit7) || (step7 < 0 && _j1 >= limit7) ;_j1 = ((int)(0 + _j1 + step7))  ) {
						_compareeq = _equationbank[_i1][_j1];
						// Doubles are compared with exact equality, so an offset or multiplier
						// that differs from the default only by rounding is still saved as a
						// change.
						_defaultflag = (_compareeq.Description.equals(_defaulteq.Description) && _compareeq.VarType.equals(_defaulteq.VarType) && _compareeq.Unit.equals(_defaulteq.Unit) && _compareeq.Offset==_defaulteq.Offset && _compareeq.Multiplier==_defaulteq.Multiplier && _compareeq.Filter==_defaulteq.Filter);
						// only equations that differ from the default are stored
						if (_defaultflag==__c.False) { 
							_singleeq = new List();
							_singleeq.Initialize();
							_singleeq.Add((Object)(_i1));
							_singleeq.Add((Object)(_j1));
							_singleeq.Add((Object)(_compareeq.Description));
							_singleeq.Add((Object)(_compareeq.VarType));
							_singleeq.Add((Object)(_compareeq.Unit));
							_singleeq.Add((Object)(_compareeq.Offset));
							_singleeq.Add((Object)(_compareeq.Multiplier));
							_singleeq.Add((Object)(_compareeq.Filter));
							_eqbankToSave.Add((Object)(_singleeq.getObject()));
						};
					}
				}
;
			}
		}
;
		_prefshelper._writelist(_prefshelper._pref_ps_equations,(java.util.List)(_eqbankToSave.getObject()));
		_savepreffile();
		return "";
	}
	/**
	 * Only changed equations were stored, so equationBank must already hold the defaults before
	 * this runs. Loaded entries overwrite their slots in place.
	 */
	public String loadEquationBank(  ) throws Exception{
		 int _i1 = 0;
		 List _singleeq = new List();
		 _ps_equation_type _targeteq = null;
		 List _eqbankLoaded = new List();

		_singleeq = new List();
		_eqbankLoaded = new List();
		_eqbankLoaded = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _prefshelper._readlist(_prefshelper._pref_ps_equations));
		// No stored list leaves the bank exactly as it was.
		if (__c.Not(_eqbankLoaded.IsInitialized())) { 
			if (true) return "";};
		{
			final int step5 = 1;
			final int limit5 = (int) (_eqbankLoaded.getSize()-1);
			_i1 = (int) (0) ;
			for (;(step5 > 0 && _i1 <= limit5) || (step5 < 0 && _i1 >= limit5) ;_i1 = ((int)(0 + _i1 + step5))  ) {
				_singleeq = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _eqbankLoaded.Get(_i1));
				// entries are: input index, equation index, description, type, unit, offset, multiplier, filter
				if (_singleeq.getSize()==8) { 
					_targeteq = _equationbank[(int) (BA.ObjectToNumber(_singleeq.Get((int) (0))))][(int) (BA.ObjectToNumber(_singleeq.Get((int) (1))))];
					_targeteq.Description = BA.ObjectToString(_singleeq.Get((int) (2)));
					_targeteq.VarType = BA.ObjectToString(_singleeq.Get((int) (3)));
					_targeteq.Unit = BA.ObjectToString(_singleeq.Get((int) (4)));
					_targeteq.Offset = BA.ObjectToNumber(_singleeq.Get((int) (5)));
					_targeteq.Multiplier = BA.ObjectToNumber(_singleeq.Get((int) (6)));
					_targeteq.Filter = (int) (BA.ObjectToNumber(_singleeq.Get((int) (7))));
				};
			}
		}
;
		return "";
	}
/**
 * deviceSelected is rebuilt only when it is uninitialized or empty. In that case the supply, input
 * and timing indices go back to 0 and each profile gets one false flag, which keeps the Get(_i) in
 * the second loop within range.
 */
public String refreshLoggerList() throws Exception{
		 int _i = 0;
		 boolean _populatepage = false;

		_populatepage = false;
		if (_deviceselected.IsInitialized()) { 
			if (_deviceselected.getSize()==0) { 
				_populatepage = __c.True;};
		}else {
			_deviceselected.Initialize();
			_populatepage = __c.True;
		};
		if (_populatepage) { 
			_ps_supply_index = (int) (0);
			_ps_input_index = (int) (0);
			_ps_timing_index = (int) (0);
			{
				final int step7 = 1;
				final int limit7 = (int) (_loggerprofiles.getSize()-1);
				_i = (int) (0) ;
				for (;(step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7) ;_i = ((int)(0 + _i + step7))  ) {
					_deviceselected.Add((Object)(__c.False));
				}
			}
;
		};
		_refreshoptionpanels();
		_ps_device_clv._clear();
		{
			final int step12 = 1;
			final int limit12 = (int) (_loggerprofiles.getSize()-1);
			_i = (int) (0) ;
			for (;(step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12) ;_i = ((int)(0 + _i + step12))  ) {
				// Process signal loggers get panels flagged true, and all other logger types get
				// panels flagged false.
				if ((int) (BA.ObjectToNumber(_loggersettings._getlistvalue(((_logger_profile_type)_loggerprofiles.Get(_i)).AllSettings,_loggersettings._logger_type,(int) (0))))==_unitshelper._logger_process_signal) { 
					_ps_device_clv._add(createProfilePanel((float) (_ps_device_clv._asview().getWidth()),_i,BA.ObjectToBoolean(_deviceselected.Get(_i)),__c.True,_device_stat_logging_status),"");
				}else {
					_ps_device_clv._add(createProfilePanel((float) (_ps_device_clv._asview().getWidth()),_i,BA.ObjectToBoolean(_deviceselected.Get(_i)),__c.False,_device_stat_logging_status),"");
				};
			}
		}
;
		return "";
	}
/**
 * Emptying deviceSelected makes the next refreshLoggerList rebuild the selection flags and reset
 * the indices.
 */
public String clearLoggerList() throws Exception{
		_deviceselected.Clear();
		_ps_device_clv._clear();
		return "";
	}
/**
 * Readings from the previous tick are discarded. pendingCommands is then replaced with a new list
 * rather than added to.
 */
public String _realtimetimer_tick() throws Exception{
		 List _commands = new List();
		 int _i = 0;
		 int _chan = 0;
		 _logger_profile_type _profile = null;
		 boolean[] _activeflags;
		 _custom_command_type _command = null;

		_channellist.Clear();
		_commands = new List();
		_commands.Initialize();
		{
			final int step4 = 1;
			final int limit4 = (int) (_loggerprofiles.getSize()-1);
			_i = (int) (0) ;
			for (;(step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4) ;_i = ((int)(0 + _i + step4))  ) {
				_profile = (_logger_profile_type)(_loggerprofiles.Get(_i));
				// The active-channel setting must hold at least 8 flags, because channels 0 to 7
				// are read directly.
				_activeflags = (boolean[])(_loggersettings._getlistvalue(_profile.AllSettings,_loggersettings._active_chan,(int) (0)));
				// one read command per active channel
				for (_chan = 0; _chan <= 7; _chan++) {
					if (_activeflags[_chan]) { 
						_command = new _custom_command_type();
						_command.DeviceIndex = _i;
						// For example, channel 3 gives the command "R 3", which expects one
						// notification.
						_command.Command = "R " + BA.NumberToString(_chan);
						_command.ExpectedNotifications = (int) (1);
						_commands.Add((Object)(_command));
					};
				}
			}
		}
;
		_pendingcommands = _commands;
		_sendnextcommand();
		return "";
	}
/**
 * The if/else chain handles the main pages. The checks after it are independent, so a page value
 * equal to both a chain entry and a later constant runs both setups.
 */
public String preparePage(int _page) throws Exception{
		 JavaObject _panelobject = null;
		 Object _scrollhandler = null;

		if (_page==_welcome_page) { 
			_drawbackgroundandapplogo();
		}else if (_page==_scan_page) { 
			_refreshall();
		}else if (_page==_file_select_page) { 
			_loadfilelist();
		}else if (_page==_overview_page) { 
			_refreshoverview();
		}else if (_page==_graph_page) { 
			_setupgraph();
			_graphview._redrawgraph();
			// The view goes back to offset 0,0 after each refresh, so the graph always opens
			// unscrolled.
			_graphview._setoffset(0.0,0.0);
			_panelobject = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _graph_main_panel.getObject());
			// route mouse wheel scrolling on the graph panel to the Graph_Scroll event
			_scrollhandler = _panelobject.CreateEventFromUI(ba,"javafx.event.EventHandler","Graph_Scroll",__c.Null);
			// The handler is set again every time the graph page is prepared. setOnScroll replaces
			// the earlier handler, so handlers do not pile up.
			_panelobject.RunMethod("setOnScroll",new Object[]{_scrollhandler});
		}else if (_page==_realtime_numbers_page) { 
			_startrealtimetimer();
		}else if (_page==_app_settings_page) { 
			_initsettings();
		}else if (_page==_configure_units_page) { 
			_refreshchannellist();
		}else if (_page==_look_page) { 
			_refreshpalette();
		}else if (_page==_update_page) { 
			_refreshupdatepage();
		}else if (_page==_ps_equations_page) { 
			_refreshequationlist();
		}else if (_page==_ps_eq_help_page) { 
			_showhelpdescription();
		}else if (_page==_actions_page) { 
			_initactions();
			// The actions page is refreshed right after setup so it shows the current state.
			_loadactionslist();
		};
		if (_page==_clear_page) { 
			_refreshclearpage();};
		if (_page==_active_channels_page) { 
			_refreshdevicelist();};
		if (_page==_power_off_page) { 
			_populatepowerofflist();};
		if (_page==_calibrate_page) { 
			_refreshcalibratelist();};
		if (_page==_memory_size_page) { 
			refreshDeviceList();};
		if (_page==_transimit_power_page) { 
			_refreshtxdevicelist();};
		if (_page==_process_signal_page) { 
			// The process signal page only rebuilds its logger list here.
			refreshLoggerList();};
		if (_page==_thermocouple_page) { 
			_refreshthermocoupledevicelist();};
		if (_page==_flashlight_page) { 
			setupFlashlightPage();};
		return "";
	}
public String setupFlashlightPage() throws Exception{
int _i = 0;
_flashlight_device_clv._clear();
// One card per connected logger, in profile order.
for (_i = 0; _i <= _loggerprofiles.getSize()-1; _i++) {
_flashlight_device_clv._add(createProfilePanel((float) (_flashlight_device_clv._asview().getWidth()),_i,__c.False,__c.True,_device_stat_logging_status),"");
}
return "";
}
public  void _rn_back_button_click() throws Exception{
ResumableSub_RN_Back_Button_Click rsub = new ResumableSub_RN_Back_Button_Click(this);
rsub.resume(ba, null);
}
public  String _rn_graph_button_click() throws Exception{
// The graph is reset first, so it does not show the previous view.
_graphview._reset();
// The current page is recorded before switching, so the graph page has somewhere to return to.
_lastpage = _currentpage;
_showpage(_graph_page);
return "";
}
public  String _rn_settings_button_click() throws Exception{
// Records which page to go back to when leaving settings.
_previouspage = _currentpage;
_showpage(_app_settings_page);
return "";
}
/**
 * Counts every true flag across all profiles, not just channels 0 to 7. With no profiles it
 * returns 0.
 */
public int countActiveChannels() throws Exception{
int _totaltrue = 0;
 _logger_profile_type _singleprofile = null;
 boolean[] _flagarrays;
_totaltrue = (int) (0);
final BA.IterableList group6 = _loggerprofiles;
final int groupLen6 = group6.getSize();
for (int index6 = 0;index6 < groupLen6;index6++){
_singleprofile = (_logger_profile_type)(group6.Get(index6));
_flagarrays = (boolean[])(_loggersettings._getlistvalue(_singleprofile.AllSettings,_loggersettings._active_chan,(int) (0)));
final boolean[] group8 = _flagarrays;
final int groupLen8 = group8.length;
for (int index8 = 0;index8 < groupLen8;index8++){
boolean _flagsing = group8[index8];
if (_flagsing==__c.True) { 
_totaltrue = (int) (_totaltrue+1);};
 }
};
if (true) return _totaltrue;
return 0;
}
}
