package b4j.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;

/**
 * Holds the page, command, action and option constants, the view references for every page, and
 * the shared lists and helpers. Every field is assigned in _class_globals.
 */
public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public Common __c = null;
	public B4XViewWrapper _rootpanel = null;
	public B4XViewWrapper.XUI _xui = null;
	public String _app_version = "";
	public String _app_upgrade_url = "";
	public String _app_title = "";
	public String _app_copyright = "";
	public String _storage_dir = "";
	public String _pref_file_name = "";
	public int _max_devices = 0;
	public String _custom_service = "";
	public String _tx_characteristic = "";
	public String _rx_characteristic = "";
	public String _hex_characteristic = "";
	public String[] _layoutfiles = null;
	public int _none_page = 0;
	public int _welcome_page = 0;
	public int _scan_page = 0;
	public int _file_select_page = 0;
	public int _loading_page = 0;
	public int _overview_page = 0;
	public int _graph_page = 0;
	public int _realtime_numbers_page = 0;
	public int _app_settings_page = 0;
	public int _configure_units_page = 0;
	public int _look_page = 0;
	public int _update_page = 0;
	public int _ps_equations_page = 0;
	public int _ps_eq_help_page = 0;
	public int _actions_page = 0;
	public int _clear_page = 0;
	public int _active_channels_page = 0;
	public int _power_off_page = 0;
	public int _calibrate_page = 0;
	public int _memory_size_page = 0;
	public int _transimit_power_page = 0;
	public int _process_signal_page = 0;
	public int _thermocouple_page = 0;
	public int _flashlight_page = 0;
	public int _command_none = 0;
	public int _command_settings = 0;
	public int _command_graphdata = 0;
	public int _command_numreadings = 0;
	public int _command_logging = 0;
	public int _command_battery = 0;
	public int _command_firmware_ver = 0;
	public int _command_memdump = 0;
	public int _command_custombuf = 0;
	public String[] _overview_titles = null;
	public int _overview_actions = 0;
	public int _overview_realtime = 0;
	public int _overview_graph = 0;
	public int _overview_settings = 0;
	public String[] _app_settings_titles = null;
	public int _app_settings_look = 0;
	public int _app_settings_units = 0;
	public int _app_settings_update = 0;
	public int _app_settings_ps_equations = 0;
	public int _realtime_pass_0 = 0;
	public int _realtime_pass_init = 0;
	public int _realtime_pass_append = 0;
	public int _overview_name_type = 0;
	public int _overview_battery = 0;
	public int _overview_num_readings = 0;
	public int _overview_interval = 0;
	public int _overview_tx_power = 0;
	public int _overview_serial_num = 0;
	public int _overview_wrap_status = 0;
	public int _overview_stop_full = 0;
	public int _overview_mem_size = 0;
	public int _overview_firmware_ver = 0;
	public int _num_overview_fields = 0;
	public int _action_clear = 0;
	public int _action_active_channels = 0;
	public int _action_power_off = 0;
	public int _action_calibrate = 0;
	public int _action_memory_size = 0;
	public int _action_transmit_power = 0;
	public int _action_process_signal = 0;
	public int _action_thermocouple = 0;
	public int _action_flashlight = 0;
	public int _num_actions = 0;
	public int[] _ps_supply_options = null;
	public String[] _ps_supply_strings = null;
	public int[] _ps_input_options = null;
	public String[] _ps_input_strings = null;
	public int _ps_input_3_3_v = 0;
	public int _ps_input_5_v = 0;
	public int _ps_input_10_v = 0;
	public int _ps_input_4_20_ma = 0;
	public int _ps_num_input_strings = 0;
	public int[] _ps_timing_options = null;
	public String[] _ps_timing_strings = null;
	public int[] _thermocouple_type_options = null;
	public String[] _thermocouple_type_strings = null;
	public int _device_stat_logging_status = 0;
	public int _device_stat_active_channels = 0;
	public int _device_stat_memory_size = 0;
	public int _device_stat_tx_power = 0;
	public int _currentpage = 0;
	public int _previouspage = 0;
	public int _lastpage = 0;
	public int _targetpage = 0;
	public Object[] _mainargs = null;
	public units _unitshelper = null;
	public prefs _prefshelper = null;
	public Object[] _welcomeargs = null;
	public B4XViewWrapper _welcome_background_panel = null;
	public B4XViewWrapper.B4XBitmapWrapper _backgroundbitmap = null;
	public B4XCanvas _welcomecanvas = null;

	/**
	 * Reassigns every field to a fresh object, so calling it again drops any scanned devices,
	 * pending commands or selections. It always returns an empty string.
	 */
	public String _class_globals() throws Exception {
		_rootpanel = new B4XViewWrapper();
		_xui = new B4XViewWrapper.XUI();
		_app_version = "1.0.0";
		_app_upgrade_url = "https://updates.example/software";
		_app_title = "PL Console";
		_app_copyright = "\u00a9 Example Author 2025";
		_storage_dir = "pl";
		_pref_file_name = "config.json";
		_max_devices = 4;
		_custom_service = "e093f3b5-00a3-a9e5-9eca-40016e0edc24";
		_tx_characteristic = "e093f3b6-00a3-a9e5-9eca-40026e0edc24";
		_rx_characteristic = "e093f3b7-00a3-a9e5-9eca-40036e0edc24";
		_hex_characteristic = "e093f3b8-00a3-a9e5-9eca-40046e0edc24";
		// The position of each name here must equal the matching page constant below. For example,
		// _graph_page = 5 selects "Graph" and _flashlight_page = 22 selects "Flashlight".
		// Inserting a layout means renumbering every page constant after it.
		_layoutfiles = new String[]{"Welcome", "Scan", "File_Select", "Loading", "Overview", "Graph",
				"Realtime_Numbers", "App_Settings", "Configure_Units", "Look", "Update", "PS_Equations", "PS_EQ_Help",
				"Actions", "Clear", "Active_Channels", "Power_Off", "Calibrate", "Memory_Size", "Transmit_Power",
				"Process_Signal", "Thermocouple", "Flashlight"};
		// -1 is outside the 0..22 range of _layoutfiles, so it can mark "no page" without
		// colliding with a real layout.
		_none_page = -1;
		_welcome_page = 0;
		_scan_page = 1;
		_file_select_page = 2;
		_loading_page = 3;
		_overview_page = 4;
		_graph_page = 5;
		_realtime_numbers_page = 6;
		_app_settings_page = 7;
		_configure_units_page = 8;
		_look_page = 9;
		_update_page = 10;
		_ps_equations_page = 11;
		_ps_eq_help_page = 12;
		_actions_page = 13;
		_clear_page = 14;
		_active_channels_page = 15;
		_power_off_page = 16;
		_calibrate_page = 17;
		_memory_size_page = 18;
		_transimit_power_page = 19;
		_process_signal_page = 20;
		_thermocouple_page = 21;
		_flashlight_page = 22;
		// -1 is outside the 0..7 command range, so it can stand for "no command".
		_command_none = -1;
		_command_settings = 0;
		_command_graphdata = 1;
		_command_numreadings = 2;
		_command_logging = 3;
		_command_battery = 4;
		_command_firmware_ver = 5;
		_command_memdump = 6;
		_command_custombuf = 7;
		// The indices of these titles must match _overview_actions through _overview_settings
		// (0..3).
		_overview_titles = new String[]{"Actions", "Realtime", "Graph", "Settings"};
		_overview_actions = 0;
		_overview_realtime = 1;
		_overview_graph = 2;
		_overview_settings = 3;
		// The indices of these titles must match _app_settings_look through
		// _app_settings_ps_equations (0..3).
		_app_settings_titles = new String[]{"Look", "Units", "Update", "PS Equations"};
		_app_settings_look = 0;
		_app_settings_units = 1;
		_app_settings_update = 2;
		_app_settings_ps_equations = 3;
		_realtime_pass_0 = 0;
		_realtime_pass_init = 1;
		_realtime_pass_append = 2;
		_overview_name_type = 0;
		_overview_battery = 1;
		_overview_num_readings = 2;
		_overview_interval = 3;
		_overview_tx_power = 4;
		_overview_serial_num = 5;
		_overview_wrap_status = 6;
		_overview_stop_full = 7;
		_overview_mem_size = 8;
		_overview_firmware_ver = 9;
		// Must equal the number of overview field constants above, which run from 0 to 9.
		_num_overview_fields = 10;
		// Each action's page constant is its action index plus 14. For example, calibrate 3 goes
		// to page 17 and flashlight 8 goes to page 22. Keep both lists in the same order.
		_action_clear = 0;
		_action_active_channels = 1;
		_action_power_off = 2;
		_action_calibrate = 3;
		_action_memory_size = 4;
		_action_transmit_power = 5;
		_action_process_signal = 6;
		_action_thermocouple = 7;
		_action_flashlight = 8;
		// Sizes _actionitems, so it must stay one past the highest action constant (8 + 1 = 9).
		_num_actions = 9;
		// Parallel to _ps_supply_strings: 16 entries each, and each option value equals its index.
		// Adding a voltage needs an entry in both arrays.
		_ps_supply_options = new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15};
		_ps_supply_strings = new String[]{"5 Volts", "6.2 Volts", "7.5 Volts", "8.8 Volts", "10 Volts", "11.3 Volts",
				"12.5 Volts", "13.8 Volts", "15 Volts", "16.4 Volts", "17.6 Volts", "18.9 Volts", "20.2 Volts",
				"21.4 Volts", "22.7 Volts", "24 Volts"};
		// Option values equal their indices and must line up with _ps_input_strings and the
		// _ps_input_* constants below.
		_ps_input_options = new int[]{0, 1, 2, 3};
		_ps_input_strings = new String[]{"3.3 Volts", "5 Volts", "10 Volts", "4-20 mA"};
		_ps_input_3_3_v = 0;
		_ps_input_5_v = 1;
		_ps_input_10_v = 2;
		// Selects "4-20 mA", the last of the four input strings.
		_ps_input_4_20_ma = 3;
		// Derived from the array rather than written as 4, so it stays in step if an input string
		// is added. It must come after the array is assigned.
		_ps_num_input_strings = _ps_input_strings.length;
		// Parallel to _ps_timing_strings, with 4 entries each.
		_ps_timing_options = new int[]{0, 1, 2, 3};
		_ps_timing_strings = new String[]{"Off", "1 Second", "2 Seconds", "5 Seconds"};
		// Parallel to _thermocouple_type_strings, with 8 entries each. An option value is the
		// index of its label.
		_thermocouple_type_options = new int[]{0, 1, 2, 3, 4, 5, 6, 7};
		_thermocouple_type_strings = new String[]{"Type K", "Type J", "Type T", "Type N", "Type S", "Type E", "Type B",
				"Type R"};
		_device_stat_logging_status = 0;
		_device_stat_active_channels = 1;
		_device_stat_memory_size = 2;
		_device_stat_tx_power = 3;
		// Must run after _none_page is set to -1. Moved above it, the trackers would copy 0 and
		// start on the Welcome page.
		_currentpage = _none_page;
		_previouspage = _none_page;
		_lastpage = _none_page;
		_targetpage = _none_page;
		// The array has length 0, so this fill loop and the similar loops below never execute.
		// They only matter if the length is raised.
		_mainargs = new Object[0];
		int length = _mainargs.length;
		for (int i = 0; i < length; i++) {
			_mainargs[i] = new Object();
		}
		_unitshelper = new units();
		_prefshelper = new prefs();
		_welcomeargs = new Object[0];
		int length1 = _welcomeargs.length;
		for (int i = 0; i < length1; i++) {
			_welcomeargs[i] = new Object();
		}
		_welcome_background_panel = new B4XViewWrapper();
		_backgroundbitmap = new B4XViewWrapper.B4XBitmapWrapper();
		_logobitmap = new B4XViewWrapper.B4XBitmapWrapper();
		_welcomecanvas = new B4XCanvas();
		_cliprect = new B4XCanvas.B4XRect();
		_canvasargs = new Object[0];
		int length2 = _canvasargs.length;
		for (int i = 0; i < length2; i++) {
			_canvasargs[i] = new Object();
		}
		_scan_multipurpose_button = new B4XViewWrapper();
		_scan_device_clv = new customlistview();
		_scan_settings_button = new B4XViewWrapper();
		_scan_title_label = new B4XViewWrapper();
		_scan_back_button = new B4XViewWrapper();
		_scan_deselect_button = new B4XViewWrapper();
		_scan_open_button = new B4XViewWrapper();
		// Each list gets its own instance, so clearing one never empties another.
		_scanneddevices = new List();
		_loggersettings = new loggersettings();
		_notificationtrackers = new List();
		_pendingcommands = new List();
		_loggerprofiles = new List();
		_fileselectargs = new Object[0];
		int length3 = _fileselectargs.length;
		for (int i = 0; i < length3; i++) {
			_fileselectargs[i] = new Object();
		}
		_fs_back_button = new B4XViewWrapper();
		_fs_title_label = new B4XViewWrapper();
		_fs_main_clv = new customlistview();
		_selectedfilepath = "";
		_loadingargs = new Object[0];
		int length4 = _loadingargs.length;
		for (int i = 0; i < length4; i++) {
			_loadingargs[i] = new Object();
		}
		_loading_progress_panel = new B4XViewWrapper();
		_loading_title_label = new B4XViewWrapper();
		_loading_description_label = new B4XViewWrapper();
		_loading_cancel_button = new B4XViewWrapper();
		_loading_percentage_label = new B4XViewWrapper();
		_loadingprogress = 0.0F;
		_overviewargs = new Object[0];
		int length5 = _overviewargs.length;
		for (int i = 0; i < length5; i++) {
			_overviewargs[i] = new Object();
		}
		_overview_title_label = new B4XViewWrapper();
		_overview_back_button = new B4XViewWrapper();
		_overview_right_button = new B4XViewWrapper();
		_overview_device_clv = new customlistview();
		_overview_pages_clv = new customlistview();
		_overview_reload_button = new B4XViewWrapper();
		_overview_divider_panel = new B4XViewWrapper();
		_overview_summary_index = 0.0F;
		_graphargs = new Object[0];
		int length6 = _graphargs.length;
		for (int i = 0; i < length6; i++) {
			_graphargs[i] = new Object();
		}
		_graph_title_panel = new B4XViewWrapper();
		_graph_left_panel = new B4XViewWrapper();
		_graph_main_panel = new B4XViewWrapper();
		_graph_right_panel = new B4XViewWrapper();
		_graph_bottom_panel = new B4XViewWrapper();
		_graph_back_button = new B4XViewWrapper();
		_graph_more_button = new B4XViewWrapper();
		_graph_pause_button = new B4XViewWrapper();
		_graph_save_button = new B4XViewWrapper();
		_graphpaused = __c.False;
		_graphview = new graph();
		// These are two separate instances, so the live mouse position and the drag state can
		// differ.
		_graphmouse = new _graph_mouse_type();
		_graph_drag_state = new _graph_mouse_type();
		_realtimeargs = new Object[0];
		int length7 = _realtimeargs.length;
		for (int i = 0; i < length7; i++) {
			_realtimeargs[i] = new Object();
		}
		_rn_back_button = new B4XViewWrapper();
		_rn_title_label = new B4XViewWrapper();
		_rn_main_clv = new customlistview();
		_rn_graph_button = new B4XViewWrapper();
		_rn_settings_button = new B4XViewWrapper();
		// Must follow the assignment of _realtime_pass_0 above. Otherwise it would copy the
		// default 0 instead of whatever value that constant holds.
		_realtimepass = _realtime_pass_0;
		_channellist = new List();
		_polltimer = new Timer();
		_actionsettingsargs = new Object[0];
		int length8 = _actionsettingsargs.length;
		for (int i = 0; i < length8; i++) {
			_actionsettingsargs[i] = new Object();
		}
		_as_title_label = new B4XViewWrapper();
		_as_back_button = new B4XViewWrapper();
		_as_filler_panel = new B4XViewWrapper();
		_as_pages_clv = new customlistview();
		_calibrateunitsargs = new Object[0];
		int length9 = _calibrateunitsargs.length;
		for (int i = 0; i < length9; i++) {
			_calibrateunitsargs[i] = new Object();
		}
		_cu_title_label = new B4XViewWrapper();
		_cu_back_button = new B4XViewWrapper();
		_cu_description_label = new B4XViewWrapper();
		_cu_channel_clv = new customlistview();
		_cu_channel_label = new B4XViewWrapper();
		_cu_unit_clv = new customlistview();
		_cu_unit_label = new B4XViewWrapper();
		_channelselected = new List();
		_lookargs = new Object[0];
		int length10 = _lookargs.length;
		for (int i = 0; i < length10; i++) {
			_lookargs[i] = new Object();
		}
		_look_palette_clv = new customlistview();
		_look_back_button = new B4XViewWrapper();
		_look_title_label = new B4XViewWrapper();
		_updateargs = new Object[0];
		int length11 = _updateargs.length;
		for (int i = 0; i < length11; i++) {
			_updateargs[i] = new Object();
		}
		_update_title_label = new B4XViewWrapper();
		_update_back_button = new B4XViewWrapper();
		_update_current_version_label = new B4XViewWrapper();
		_update_url_label = new B4XViewWrapper();
		_update_photo_panel = new B4XViewWrapper();
		_update_open_browser_button = new B4XViewWrapper();
		_equationviews = new Object[0];
		int length12 = _equationviews.length;
		for (int i = 0; i < length12; i++) {
			_equationviews[i] = new Object();
		}
		_ps_eq_back_button = new B4XViewWrapper();
		_ps_eq_title_label = new B4XViewWrapper();
		_ps_eq_help_button = new B4XViewWrapper();
		_ps_eq_main_clv = new customlistview();
		_ps_eq_config_panel = new B4XViewWrapper();
		_ps_eq_description_textfield = new B4XViewWrapper();
		_ps_eq_type_textfield = new B4XViewWrapper();
		_ps_eq_unit_textfield = new B4XViewWrapper();
		_ps_eq_offset_textfield = new B4XViewWrapper();
		_ps_eq_multiplier_textfield = new B4XViewWrapper();
		_ps_eq_filter_label = new B4XViewWrapper();
		_ps_eq_filter_panel = new B4XViewWrapper();
		_ps_eq_commit_button = new B4XViewWrapper();
		_equationhelpviews = new Object[0];
		int length13 = _equationhelpviews.length;
		for (int i = 0; i < length13; i++) {
			_equationhelpviews[i] = new Object();
		}
		_ps_eq_h_back_button = new B4XViewWrapper();
		_ps_eq_h_title_label = new B4XViewWrapper();
		_ps_eq_h_description_label = new B4XViewWrapper();
		// 4 banks of 64 equations each
		_equationbank = new _ps_equation_type[4][];
		// Each of the 4 x 64 = 256 slots gets its own object, so editing one equation never
		// changes another. Leaving the inner loop out would leave every slot null.
		int length14 = _equationbank.length;
		int bankSize = 64;
		for (int i = 0; i < length14; i++) {
			_equationbank[i] = new _ps_equation_type[bankSize];
			for (int j = 0; j < bankSize; j++) {
				_equationbank[i][j] = new _ps_equation_type();
			}
		}
		// -1 is below any slot index, so it means no equation is selected.
		_selectedequation = -1;
		_equationgroup = 0;
		_equationindex = 0;
		_actionsargs = new Object[0];
		int length15 = _actionsargs.length;
		for (int i = 0; i < length15; i++) {
			_actionsargs[i] = new Object();
		}
		_actions_title_label = new B4XViewWrapper();
		_actions_main_clv = new customlistview();
		_actions_back_button = new B4XViewWrapper();
		// Must come after _num_actions is set to 9. Moved earlier, the array would be sized 0.
		_actionitems = new _action_type[_num_actions];
		int length16 = _actionitems.length;
		// Fills every action slot, so lookups by action index never see null.
		for (int i = 0; i < length16; i++) {
			_actionitems[i] = new _action_type();
		}
		_deviceselected = new List();
		_clearargs = new Object[0];
		int length17 = _clearargs.length;
		for (int i = 0; i < length17; i++) {
			_clearargs[i] = new Object();
		}
		_clear_title_label = new B4XViewWrapper();
		_clear_back_button = new B4XViewWrapper();
		_clear_description_label = new B4XViewWrapper();
		_clear_interval_textfield = new B4XViewWrapper();
		_clear_swf_switch_panel = new B4XViewWrapper();
		_clear_confirm_switch_panel = new B4XViewWrapper();
		_clear_device_clv = new customlistview();
		_clear_proceed_button = new B4XViewWrapper();
		// Each action page starts unconfirmed, so a proceed step cannot carry over a confirmation
		// from an earlier visit.
		_clearswfenabled = __c.False;
		_clearconfirmed = __c.False;
		_acviews = new Object[0];
		int length18 = _acviews.length;
		for (int i = 0; i < length18; i++) {
			_acviews[i] = new Object();
		}
		_ac_title_label = new B4XViewWrapper();
		_ac_back_button = new B4XViewWrapper();
		_ac_description_label = new B4XViewWrapper();
		_ac_device_clv = new customlistview();
		_ac_channel_clv = new customlistview();
		_ac_proceed_button = new B4XViewWrapper();
		_ac_confirm_switch_panel = new B4XViewWrapper();
		_activechannelsconfirmed = __c.False;
		_channelselected2 = new List();
		_poviews = new Object[0];
		int length19 = _poviews.length;
		for (int i = 0; i < length19; i++) {
			_poviews[i] = new Object();
		}
		_po_title_label = new B4XViewWrapper();
		_po_back_button = new B4XViewWrapper();
		_po_description_label = new B4XViewWrapper();
		_po_device_clv = new customlistview();
		_po_confirm_switch_panel = new B4XViewWrapper();
		_po_proceed_button = new B4XViewWrapper();
		_poweroffconfirmed = __c.False;
		_calibrateargs = new Object[0];
		int length20 = _calibrateargs.length;
		for (int i = 0; i < length20; i++) {
			_calibrateargs[i] = new Object();
		}
		_calibrate_title_label = new B4XViewWrapper();
		_calibrate_back_button = new B4XViewWrapper();
		_calibrate_description_label = new B4XViewWrapper();
		_calibrate_proceed_button = new B4XViewWrapper();
		_calibrate_device_clv = new customlistview();
		_calibrate_channel_textfield = new B4XViewWrapper();
		_calibrate_zero_textfield = new B4XViewWrapper();
		_calibrate_point_textfield = new B4XViewWrapper();
		_calibrate_span_textfield = new B4XViewWrapper();
		_memorysizeargs = new Object[0];
		int length21 = _memorysizeargs.length;
		for (int i = 0; i < length21; i++) {
			_memorysizeargs[i] = new Object();
		}
		_ms_title_label = new B4XViewWrapper();
		_ms_back_button = new B4XViewWrapper();
		_ms_description_label = new B4XViewWrapper();
		_ms_device_clv = new customlistview();
		_ms_proceed_button = new B4XViewWrapper();
		_ms_sizes_textfield = new B4XViewWrapper();
		_ms_sizes_label = new B4XViewWrapper();
		_ms_confirm_switch_panel = new B4XViewWrapper();
		_memorysizeconfirmed = __c.False;
		_transmitpowerargs = new Object[0];
		int length22 = _transmitpowerargs.length;
		for (int i = 0; i < length22; i++) {
			_transmitpowerargs[i] = new Object();
		}
		_tx_title_label = new B4XViewWrapper();
		_tx_back_button = new B4XViewWrapper();
		_tx_description_label = new B4XViewWrapper();
		_tx_device_clv = new customlistview();
		_tx_proceed_button = new B4XViewWrapper();
		_tx_power_textfield = new B4XViewWrapper();
		_tx_power_label = new B4XViewWrapper();
		_processsignalargs = new Object[0];
		int length23 = _processsignalargs.length;
		for (int i = 0; i < length23; i++) {
			_processsignalargs[i] = new Object();
		}
		_ps_title_label = new B4XViewWrapper();
		_ps_back_button = new B4XViewWrapper();
		_ps_description_label = new B4XViewWrapper();
		_ps_equation_textfield = new B4XViewWrapper();
		_ps_preview_button = new B4XViewWrapper();
		_ps_supply_label = new B4XViewWrapper();
		_ps_supply_panel = new B4XViewWrapper();
		_ps_input_label = new B4XViewWrapper();
		_ps_input_panel = new B4XViewWrapper();
		_ps_timing_label = new B4XViewWrapper();
		_ps_timing_panel = new B4XViewWrapper();
		_ps_device_clv = new customlistview();
		_ps_proceed_button = new B4XViewWrapper();
		// Indices into the supply, input and timing arrays. 0 selects "5 Volts", "3.3 Volts" and
		// "Off".
		_ps_supply_index = 0;
		_ps_input_index = 0;
		_ps_timing_index = 0;
		_thermocoupleargs = new Object[0];
		int length24 = _thermocoupleargs.length;
		for (int i = 0; i < length24; i++) {
			_thermocoupleargs[i] = new Object();
		}
		_thermocouple_title_label = new B4XViewWrapper();
		_thermocouple_back_button = new B4XViewWrapper();
		_thermocouple_description_label = new B4XViewWrapper();
		_thermocouple_device_clv = new customlistview();
		_thermocouple_type_label = new B4XViewWrapper();
		_thermocouple_type_panel = new B4XViewWrapper();
		_thermocouple_proceed_button = new B4XViewWrapper();
		// Index into the thermocouple arrays. 0 selects "Type K".
		_thermocouple_type_index = 0;
		_flashlightargs = new Object[0];
		int length25 = _flashlightargs.length;
		for (int i = 0; i < length25; i++) {
			_flashlightargs[i] = new Object();
		}
		_flashlight_title_label = new B4XViewWrapper();
		_flashlight_back_button = new B4XViewWrapper();
		_flashlight_description_label = new B4XViewWrapper();
		_flashlight_device_clv = new customlistview();
		_boldlabels = new List();
		_bletcp = new bletcp();
		_apptheme = new theme();
		_generalhelper = new general();
		_themename = "";
		return "";
	}
}
