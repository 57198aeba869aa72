package b4j.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.objects.NodeWrapper;
import javafx.scene.text.TextAlignment;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {



	public String _drawoverviewitem(B4XCanvas _c, float _x, float _width, int _profileindex, int _itemtype) throws Exception {
		// Draws both labels for one overview field of the profile at _profileindex, then
		// invalidates and releases the canvas, so the caller must not draw on it afterwards.
		_logger_profile_type _profile = (_logger_profile_type) _loggerprofiles.Get(_profileindex);
		String _primary_label_text = "";
		String _secondary_label_text = "";
		if (_itemtype==_overview_name_type) { 
			String _serial_text = _loggersettings._getvaluetext(_profile.AllSettings,_loggersettings._serial_num,0);
			loggersettings._sn_components_type _serial = _loggersettings._parseserialnumber(_serial_text);
			String _logger_type_name = _serial.LoggerType;
			_primary_label_text = "Logger "+_serial.TrimmedNumber;
			_secondary_label_text = _logger_type_name+" Logger";
		}else 	if (_itemtype==_overview_battery) { 
			_primary_label_text = "Battery";
			_secondary_label_text = "";
			_drawbatteryindicator(_profile.Battery,_c);
		}else 	if (_itemtype==_overview_num_readings) { 
			boolean[] _active_channels = (boolean[])(_loggersettings._getlistvalue(_profile.AllSettings,_loggersettings._active_chan,0));
			int _number_of_active_sensors = 0;
			for (int _i = 0; _i <= _active_channels.length - 1; _i++) {
				if (_active_channels[_i]) { 
					_number_of_active_sensors++;
				}
			}
			_primary_label_text = "Readings";
			// Readings are shown per set of active channels, e.g. 300 readings over 3 active
			// channels gives "100 sets".
			_secondary_label_text = BA.NumberToString((double) _profile.NumReadings/_number_of_active_sensors)+" sets";
		}else 	if (_itemtype==_overview_interval) { 
			_primary_label_text = "Interval";
			_secondary_label_text = _loggersettings._getvaluetext(_profile.AllSettings,_loggersettings._interval,0)+" seconds";
		}else 	if (_itemtype==_overview_tx_power) { 
			// Scale the transmit power setting to a percentage
			float _tx_power_percent = (float) ((float) ((int) BA.ObjectToNumber(_loggersettings._getlistvalue(_profile.AllSettings,_loggersettings._tx_power,0))+17)/23.0*100.0);
			String _tx_power_text = "";
			// Zero or below, meaning a setting of -17 or lower, is shown as "Minimum" rather than
			// a percentage.
			if (_tx_power_percent>0.0) { 
				_tx_power_text = Common.NumberFormat(_tx_power_percent,1,1)+"%";
			}else {
				_tx_power_text = "Minimum";
			}
			_primary_label_text = "Transmit Power";
			_secondary_label_text = _tx_power_text;
		}else if(_itemtype==_overview_serial_num) { 
			_primary_label_text = "Serial Number";
			_secondary_label_text = _loggersettings._getvaluetext(_profile.AllSettings,_loggersettings._serial_num,0);
		}else if(_itemtype==_overview_wrap_status) { 
			boolean _wrapped = BA.ObjectToBoolean(_loggersettings._getlistvalue(_profile.AllSettings,_loggersettings._wrap_status,0));
			_primary_label_text = "Wrap Status";
			if (_wrapped){ 
				_secondary_label_text = "Memory wrapped";
			}else {
				_secondary_label_text = "Not wrapped";
			}
		}else if(_itemtype==_overview_stop_full) { 
			boolean _stop_full = BA.ObjectToBoolean(_loggersettings._getlistvalue(_profile.AllSettings,_loggersettings._stop_full,0));
			_primary_label_text = "Stop When Full";
			if (_stop_full){ 
				_secondary_label_text = "On";
			}else {
				_secondary_label_text = "Off";
			}
		}else if(_itemtype==_overview_mem_size) { 
			_primary_label_text = "Memory Size";
			_secondary_label_text = BA.ObjectToString(_loggersettings._getlistvalue(_profile.AllSettings,_loggersettings._mem_size,0))+" bytes";
		}else if(_itemtype==_overview_firmware_ver) { 
			_primary_label_text = "Firmware Version";
			_secondary_label_text = _profile.FirmwareVer;
		}
		_drawfittedtext(_primary_label_text,_x,_width,_c);
		_drawfittedtext2(_secondary_label_text,_x,_width,_c);
		_c.Invalidate();
		_c.Release();
		return "";
	}
	/**
	 * Draws the secondary label 50dip from the top, starting at a fixed 20dip from the left, in
	 * the secondary text colour.
	 */
	public String _drawfittedtext2(String _text,float _x,float _width,B4XCanvas _c) throws Exception {
		float _desired_font_size = 30f;
		B4XViewWrapper.B4XFont _font = _generalhelper._createfont(_desired_font_size,false);
		int _text_color = _apptheme._getnamedcolor(_themename,_apptheme._secondary_text);
		float _x_location = Common.DipToCurrent(20);
		float _height_offset = Common.DipToCurrent(50);
		B4XCanvas.B4XRect _r = _c.MeasureText(_text,_font);
		// Shrink the font until the text fits the available width
		while (_r.getWidth()+_x_location+_x*2.0F>=_width) {
			_desired_font_size -= 1.0F;
			_font = _generalhelper._createfont(_desired_font_size,false);
			_r = _c.MeasureText(_text,_font);
		}
		_c.DrawText(_text,_x_location,_height_offset+_r.getHeight(),_font,_text_color,BA.getEnumFromString(TextAlignment.class,"LEFT"));
		return "";
	}
	public String _refreshoverview() throws Exception {
		_updatetitlelabel();
		_buildpagelist();
		_refreshoverviewdevices();
		_drawdividerpanel();
		return "";
	}
	public String _refreshoverviewdevices() throws Exception {
		// The summary index is truncated to an int before it is used.
		_populateoverviewlist(_overview_device_clv,(int) (_overview_summary_index));
		return "";
	}
	/**
	 * Rebuilds the page list from scratch, with one 38dip row per entry of _pagetitles, in that
	 * order.
	 */
	public String _buildpagelist() throws Exception {
		_overview_pages_clv._clear();
		_xui = new B4XViewWrapper.XUI();
		for (String _page_name : _overview_titles) {
			B4XViewWrapper _panel = B4XViewWrapper.XUI.CreatePanel(ba,"");
			B4XCanvas _c = new B4XCanvas();
			// Each row takes the list's current width, so the list should already be laid out when
			// this runs.
			float _width = (float) (_overview_pages_clv._asview().getWidth());
			float _height = Common.DipToCurrent(38);
			float _border_thickness = Common.DipToCurrent(2);
			float _corner_radius = Common.DipToCurrent(10);
			float _inner_width = Common.DipToCurrent(10);
			_panel.SetLayoutAnimated(0,Common.DipToCurrent(0),Common.DipToCurrent(0),_width,_height);
			_panel.SetColorAndBorder(_apptheme._getnamedcolor(_themename,_apptheme._primary_background),_border_thickness,_apptheme._getnamedcolor(_themename,_apptheme._primary_background_2),_corner_radius);
			_c.Initialize(ba,_panel);
			float _font_size = 16.0F;
			B4XViewWrapper.B4XFont _font = _generalhelper._createfont(_font_size,false);
			B4XCanvas.B4XRect _txt_bounds = _c.MeasureText(_page_name,_font);
			// Vertically centres the title, e.g. a 38dip row with 12dip-high text puts the
			// baseline at 12 + 13 = 25.
			_c.DrawText(_page_name,_inner_width+_border_thickness,_txt_bounds.getHeight()+(_height-_txt_bounds.getHeight())/2.0,_font,_apptheme._getnamedcolor(_themename,_apptheme._primary_text),BA.getEnumFromString(TextAlignment.class,"LEFT"));
			B4XCanvas.B4XRect _arrow_bounds = _c.MeasureText(">",_font);
			// Right-aligns the arrow, keeping it inside the border by the same 10dip inset used
			// for the title.
			_c.DrawText(">",_width-_border_thickness-_inner_width-_arrow_bounds.getWidth(),_arrow_bounds.getHeight()+(_height-_arrow_bounds.getHeight())/2.0,_font,_apptheme._getnamedcolor(_themename,_apptheme._primary_text),BA.getEnumFromString(TextAlignment.class,"LEFT"));
			_c.Invalidate();
			_c.Release();
			_overview_pages_clv._add(_panel,"");
		}
		return "";
	}
	public String _updatetitlelabel() throws Exception {
		int _count = _loggerprofiles.getSize();
		String _title;
		// Uses the singular only for exactly one device, so zero shows as "0 Devices".
		if (_count==1) { 
			_title = "1 Device";
		}else {
			_title = BA.NumberToString(_count)+" Devices";
		}
		_overview_title_label.setText(_title);
		return "";
	}
	public String _po_back_button_click() throws Exception {
		// Clears the confirmation so that every new visit to the power-off page starts
		// unconfirmed.
		_poweroffconfirmed = false;
		_showpage(_actions_page);
		return "";
	}
	public String _po_confirm_switch_panel_mouseclicked(NodeWrapper.MouseEventWrapper _eventdata) throws Exception {
		// Mouse clicks use the same toggle path as press events.
		_po_confirm_switch_panel_pressevent();
		return "";
	}
	public String _po_confirm_switch_panel_pressevent() throws Exception {
		_poweroffconfirmed = Common.Not(_poweroffconfirmed);
		preparePage(_currentpage);
		return "";
	}
	public String _po_proceed_button_click() throws Exception {
		// Nothing is sent until the confirm switch is on.
		if (Common.Not(_poweroffconfirmed)) { 
			_showmessage("Please confirm you wish to power off all listed devices.");
			return "";
		}
		List _new_list = new List();
		_new_list.Initialize();
		for (int _i = 0; _i <= _loggerprofiles.getSize()-1; _i++) {
			_custom_command_type _ccs = new _custom_command_type();
			_ccs.Initialize();
			// DeviceIndex is the profile's position in _loggerprofiles, and each power-off command
			// expects one notification.
			_ccs.DeviceIndex = _i;
			_ccs.ExpectedNotifications = 1;
			_ccs.Command = "P";
			_new_list.Add(_ccs);
		}
		// Replaces any commands still queued instead of appending to them.
		_pendingcommands = _new_list;
		_sendnextcommand();
		_showpage(_actions_page);
		_targetpage = _actions_page;
		return "";
	}
	public String _populatepowerofflist() throws Exception {
		_drawtoggle(_po_confirm_switch_panel,_poweroffconfirmed,"Confirm");
		_po_device_clv._clear();
		// Rows are added in profile order, so row i shows profile i.
		for (int _i = 0; _i <= _loggerprofiles.getSize()-1; _i++) {
			_po_device_clv._add(createProfilePanel((float) (_po_device_clv._asview().getWidth()),_i,false,true,_device_stat_logging_status),"");
		}
		return "";
	}
	public int _findloggerindex(String _id) throws Exception {
		int _counter = 0;
		int _size = _loggerprofiles.getSize();
		// Returns the position of the first profile whose Id matches exactly. Later duplicates are
		// never reached, and -1 means no match.
		for (int _index = 0; _index < _size; _index++) {
			if (((_logger_profile_type) _loggerprofiles.Get(_index)).Id.equals(_id)) { 
				return _counter;
			}
			_counter++;
		}
		return -1;
	}
	public String _ps_back_button_click() throws Exception {
		clearLoggerList();
		_showpage(_actions_page);
		return "";
	}
	public String _ps_device_clv_itemclick(int _itemindex,Object _value) throws Exception {
		// The clicked row index is also used as the index into _loggerprofiles and
		// _deviceselected, so all three must stay in the same order.
		int _logger_type = (int) (BA.ObjectToNumber(_loggersettings._getlistvalue(((_logger_profile_type) _loggerprofiles.Get(_itemindex)).AllSettings,_loggersettings._logger_type,0)));
		B4XViewWrapper _item_panel = _ps_device_clv._getpanel(_itemindex);
		// Only process-signal loggers toggle their selection. The others are redrawn with their
		// current selection and the fourth flag set to false.
		if (_logger_type==_unitshelper._logger_process_signal) { 
			_deviceselected.Set(_itemindex,Common.Not(BA.ObjectToBoolean(_deviceselected.Get(_itemindex))));
			// The replacement keeps the row's existing height.
			_ps_device_clv._replaceat(_itemindex,createProfilePanel((float) (_ps_device_clv._asview().getWidth()),_itemindex,BA.ObjectToBoolean(_deviceselected.Get(_itemindex)),true,_device_stat_logging_status),(int) (_item_panel.getHeight()),"");
		}else {
			_ps_device_clv._replaceat(_itemindex,createProfilePanel((float) (_ps_device_clv._asview().getWidth()),_itemindex,BA.ObjectToBoolean(_deviceselected.Get(_itemindex)),false,_device_stat_logging_status),(int) (_item_panel.getHeight()),"");
		}
		return "";
	}
	public String _ps_eq_back_button_click() throws Exception {
		resetSelection();
		_showpage(_app_settings_page);
		return "";
	}
}
