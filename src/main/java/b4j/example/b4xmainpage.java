package b4j.example;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.FileChooserWrapper;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.ScrollPaneWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.scene.layout.Pane;
import javafx.scene.text.TextAlignment;

/**
 * Page class holding state for every page it shows. Subs are looked up by name through the shared
 * htSubs map.
 */
public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so every instance shares it. The reflection scan of this class's methods happens
     * once per class load, not once per instance.
     */
    public static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Builds the BA on first use, then runs class_globals. Calling it again on the same instance
     * reruns class_globals but keeps the existing ba.
     */
    private void innerInitialize(BA _ba) throws Exception {
        // Only the first call creates the BA. Later calls skip straight to class_globals.
        if (ba == null) {
            ba = new anywheresoftware.b4j.objects.FxBA("b4j.example", "b4j.example.b4xmainpage", this);
                        // The first instance fills the static map from this class's methods. Later
                        // instances reuse that map instead of scanning again.
                        if (htSubs == null) {
                            ba.loadHtSubs(this.getClass());
                            htSubs = ba.htSubs;
                        }
            // Runs after the block above so every instance's BA points at the same map, including
            // the instance that just loaded it.
            ba.htSubs = htSubs;
                        
        }
        // In shell mode class_globals is invoked directly by reflection with a null argument.
        // Otherwise it is raised as an event by name.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", b4xmainpage.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    /**
     * These are the values every field holds before class_globals runs: null, 0, false or an empty
     * string.
     */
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
    /**
     * Every page number starts at 0, the same as _none_page. Until they are assigned, every page
     * compares equal to _none_page.
     */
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
    /**
     * Command codes follow the same rule. All of them start equal to _command_none (0).
     */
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
    /**
     * The realtime pass values start at 0 as well, so before assignment realtimePass matches all
     * three.
     */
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
    /**
     * Each options array sits next to a strings array. Both start null, so both must be filled
     * before anything indexes them with _ps_supply_index, _ps_input_index or _ps_timing_index.
     */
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
    /**
     * All four page trackers start at 0, the starting value of _none_page.
     */
    public int _currentpage = 0;
    public int _previouspage = 0;
    public int _lastpage = 0;
    public int _targetpage = 0;
    public Object[] _mainargs = null;
    public units _unitshelper = null;
    public prefs _prefshelper = null;
    public Object[] _welcomeargs = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _welcome_background_panel = null;
    public B4XViewWrapper.B4XBitmapWrapper _backgroundbitmap = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _logobitmap = null;
    public B4XCanvas _welcomecanvas = null;
    public anywheresoftware.b4a.objects.B4XCanvas.B4XRect _cliprect = null;
    public Object[] _canvasargs = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _scan_multipurpose_button = null;
    public b4j.example.customlistview _scan_device_clv = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _scan_settings_button = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _scan_title_label = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _scan_back_button = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _scan_deselect_button = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _scan_open_button = null;
    public List _scanneddevices = null;
    public loggersettings _loggersettings = null;
    public anywheresoftware.b4a.objects.collections.List _notificationtrackers = null;
    public anywheresoftware.b4a.objects.collections.List _pendingcommands = null;
    public List _loggerprofiles = null;
    public Object[] _fileselectargs = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _fs_back_button = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _fs_title_label = null;
    public b4j.example.customlistview _fs_main_clv = null;
    public String _selectedfilepath = "";
    public Object[] _loadingargs = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _loading_progress_panel = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _loading_title_label = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _loading_description_label = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _loading_cancel_button = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _loading_percentage_label = null;
    public float _loadingprogress = 0f;
    public Object[] _overviewargs = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _overview_title_label = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _overview_back_button = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _overview_right_button = null;
    public b4j.example.customlistview _overview_device_clv = null;
    public b4j.example.customlistview _overview_pages_clv = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _overview_reload_button = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _overview_divider_panel = null;
    public float _overview_summary_index = 0f;
    public Object[] _graphargs = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _graph_title_panel = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _graph_left_panel = null;
    public B4XViewWrapper _graph_main_panel = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _graph_right_panel = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _graph_bottom_panel = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _graph_back_button = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _graph_more_button = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _graph_pause_button = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _graph_save_button = null;
    public boolean _graphpaused = false;
    public b4j.example.graph _graphview = null;
    /**
     * Two separate fields of the same type. Each stays null until created and needs its own
     * Initialize before IsInitialized reads true.
     */
    public b4j.example.b4xmainpage._graph_mouse_type _graphmouse = null;
    public b4j.example.b4xmainpage._graph_mouse_type _graph_drag_state = null;
    public Object[] _realtimeargs = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _rn_back_button = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _rn_title_label = null;
    public b4j.example.customlistview _rn_main_clv = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _rn_graph_button = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _rn_settings_button = null;
    public int _realtimepass = 0;
    public List _channellist = null;
    public Timer _polltimer = null;
    public Object[] _actionsettingsargs = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _as_title_label = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _as_back_button = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _as_filler_panel = null;
    public b4j.example.customlistview _as_pages_clv = null;
    public Object[] _calibrateunitsargs = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _cu_title_label = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _cu_back_button = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _cu_description_label = null;
    public b4j.example.customlistview _cu_channel_clv = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _cu_channel_label = null;
    public b4j.example.customlistview _cu_unit_clv = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _cu_unit_label = null;
    public anywheresoftware.b4a.objects.collections.List _channelselected = null;
    public Object[] _lookargs = null;
    public b4j.example.customlistview _look_palette_clv = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _look_back_button = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _look_title_label = null;
    public Object[] _updateargs = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _update_title_label = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _update_back_button = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _update_current_version_label = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _update_url_label = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _update_photo_panel = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _update_open_browser_button = null;
    public Object[] _equationviews = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _ps_eq_back_button = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _ps_eq_title_label = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _ps_eq_help_button = null;
    public b4j.example.customlistview _ps_eq_main_clv = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _ps_eq_config_panel = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _ps_eq_description_textfield = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _ps_eq_type_textfield = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _ps_eq_unit_textfield = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _ps_eq_offset_textfield = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _ps_eq_multiplier_textfield = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _ps_eq_filter_label = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _ps_eq_filter_panel = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _ps_eq_commit_button = null;
    public Object[] _equationhelpviews = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _ps_eq_h_back_button = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _ps_eq_h_title_label = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _ps_eq_h_description_label = null;
    /**
     * Two-dimensional. Both the outer array and each inner array are null until built, and
     * selectedEquation starts at 0.
     */
    public b4j.example.b4xmainpage._ps_equation_type[][] _equationbank = null;
    public int _selectedequation = 0;
    public int _filterindex = 0;
    public int _inputindex = 0;
    public Object[] _actionsargs = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _actions_title_label = null;
    public b4j.example.customlistview _actions_main_clv = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _actions_back_button = null;
    /**
     * Null until built. Each element needs Initialize before its IsInitialized flag reads true.
     */
    public b4j.example.b4xmainpage._action_type[] _actionitems = null;
    public List _deviceselected = null;
    public Object[] _clearargs = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _clear_title_label = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _clear_back_button = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _clear_description_label = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _clear_interval_textfield = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _clear_swf_switch_panel = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _clear_confirm_switch_panel = null;
    public b4j.example.customlistview _clear_device_clv = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _clear_proceed_button = null;
    public boolean _clearswfenabled = false;
    public boolean _clearconfirmed = false;
    public Object[] _acviews = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _ac_title_label = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _ac_back_button = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _ac_description_label = null;
    public b4j.example.customlistview _ac_device_clv = null;
    public b4j.example.customlistview _ac_channel_clv = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _ac_proceed_button = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _ac_confirm_switch_panel = null;
    public boolean _activechannelsconfirmed = false;
    public List _channelselected2 = null;
    public Object[] _poviews = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _po_title_label = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _po_back_button = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _po_description_label = null;
    public customlistview _po_device_clv = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _po_confirm_switch_panel = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _po_proceed_button = null;
    public boolean _poweroffconfirmed = false;
    public Object[] _calibrateargs = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _calibrate_title_label = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _calibrate_back_button = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _calibrate_description_label = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _calibrate_proceed_button = null;
    public b4j.example.customlistview _calibrate_device_clv = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _calibrate_channel_textfield = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _calibrate_zero_textfield = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _calibrate_point_textfield = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _calibrate_span_textfield = null;
    public Object[] _memorysizeargs = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _ms_title_label = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _ms_back_button = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _ms_description_label = null;
    public customlistview _ms_device_clv = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _ms_proceed_button = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _ms_sizes_textfield = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _ms_sizes_label = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _ms_confirm_switch_panel = null;
    public boolean _memorysizeconfirmed = false;
    public Object[] _transmitpowerargs = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _tx_title_label = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _tx_back_button = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _tx_description_label = null;
    public b4j.example.customlistview _tx_device_clv = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _tx_proceed_button = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _tx_power_textfield = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _tx_power_label = null;
    public Object[] _processsignalargs = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _ps_title_label = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _ps_back_button = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _ps_description_label = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _ps_equation_textfield = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _ps_preview_button = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _ps_supply_label = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _ps_supply_panel = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _ps_input_label = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _ps_input_panel = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _ps_timing_label = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _ps_timing_panel = null;
    public customlistview _ps_device_clv = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _ps_proceed_button = null;
    public int _ps_supply_index = 0;
    public int _ps_input_index = 0;
    public int _ps_timing_index = 0;
    public Object[] _thermocoupleargs = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _thermocouple_title_label = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _thermocouple_back_button = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _thermocouple_description_label = null;
    public b4j.example.customlistview _thermocouple_device_clv = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _thermocouple_type_label = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _thermocouple_type_panel = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _thermocouple_proceed_button = null;
    public int _thermocouple_type_index = 0;
    public Object[] _flashlightargs = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _flashlight_title_label = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _flashlight_back_button = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _flashlight_description_label = null;
    public b4j.example.customlistview _flashlight_device_clv = null;
    public anywheresoftware.b4a.objects.collections.List _boldlabels = null;
    public b4j.example.bletcp _bletcp = null;
    public theme _apptheme = null;
    public b4j.example.general _generalhelper = null;
    public String _themename = "";
    public b4j.example.dateutils _dateutilsmodule = null;
    public b4j.example.cssutils _cssutilsmodule = null;
    public b4j.example.main _main = null;
    public b4j.example.b4xpages _pagesmodule = null;
    public b4j.example.b4xcollections _b4xcollections = null;
    public b4j.example.xuiviewsutils _xuiviewsutils = null;
/**
 * Mouse state for the graph. Before Initialize every field holds its Java default, so
 * IsInitialized is false and every coordinate is 0.
 */
public static class _graph_mouse_type{
public boolean IsInitialized;
public boolean Clicked;
public double InitX;
public double InitY;
public double LastX;
public double LastY;
public boolean Hovering;
public double HoverX;
public double HoverY;
/**
 * Resets every field in one call. Calling it again also clears a click or hover already in
 * progress.
 */
public void Initialize() {
IsInitialized = true;
Clicked = false;
InitX = 0;
InitY = 0;
LastX = 0;
LastY = 0;
Hovering = false;
HoverX = 0;
HoverY = 0;
}
/**
 * Text form built by BA.TypeToString from the field values.
 */
@Override
 public String toString() {
 return BA.TypeToString(this, false);
}}
/**
 * Back button on the active-channels page. It leads to the actions page and returns an empty
 * string as its result.
 */
public String  _ac_back_button_click() throws Exception{
// Selections are cleared before the page switch, so leaving this page never keeps them.
_clearselections();
_showpage(_actions_page);
return "";
}
/**
 * One equation entry of the kind stored in equationBank. Until Initialize runs, the string fields
 * are null rather than empty.
 */
public static class _ps_equation_type{
public boolean IsInitialized;
public String Description;
public String VarType;
public String Unit;
public double Offset;
public double Multiplier;
public int Filter;
/**
 * Multiplier resets to 0, not 1. If it is used as a factor, an entry left at these values turns
 * any input into 0; for example 0 + 0 × 12.5 = 0.
 */
public void Initialize() {
IsInitialized = true;
Description = "";
VarType = "";
Unit = "";
Offset = 0;
Multiplier = 0;
Filter = 0;
}
@Override
 public String toString() {
 return BA.TypeToString(this, false);
}}
/**
 * One entry of actionItems: a title, a description and a page number.
 */
public static class _action_type{
public boolean IsInitialized;
public String Title;
public String Description;
public int PageNumber;
/**
 * PageNumber resets to 0, which equals the starting value of _none_page and of every other page
 * number.
 */
public void Initialize() {
IsInitialized = true;
Title = "";
Description = "";
PageNumber = 0;
}
@Override
 public String toString() {
 return BA.TypeToString(this, false);
}}
    public static class _logger_profile_type {
        public boolean IsInitialized;
        public String Id;
        public List AllSettings;
        public int NumReadings;
        public boolean Logging;
        public float Battery;
        public String FirmwareVer;
        public List GraphData;
        public void Initialize() {
            IsInitialized = true;
            Id = "";
            AllSettings = new List();
            NumReadings = 0;
            Logging = false;
            Battery = 0f;
            FirmwareVer = "";
            GraphData = new List();
        }
        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }
    public static class _custom_command_type {
        public boolean IsInitialized;
        public int DeviceIndex;
        public String Command;
        public int ExpectedNotifications;
        public void Initialize() {
            IsInitialized = true;
            DeviceIndex = 0;
            Command = "";
            ExpectedNotifications = 0;
        }
        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }
public static class _notification_tracker_type{
public boolean IsInitialized;
public String Id;
public int Command;
public int MultipleNotifyCount;
public int ExpectedNotifications;
public void Initialize() {
IsInitialized = true;
Id = "";
Command = 0;
MultipleNotifyCount = 0;
ExpectedNotifications = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
	public static class _scanned_device_type{
		public boolean IsInitialized;
		public String Name;
		public String Id;
		public boolean Selected;
		public void Initialize() {
			IsInitialized = true;
			Name = "";
			Id = "";
			Selected = false;
		}
        @Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
    public static class _text_style_type{
        public boolean IsInitialized;
        public B4XViewWrapper.B4XFont FontVar;
        public int FontSize;
        public int PaddingLeft;
        public int PaddingTop;
        public void Initialize() {
            IsInitialized = true;
            FontVar = new B4XViewWrapper.B4XFont();
            FontSize = 0;
            PaddingLeft = 0;
            PaddingTop = 0;
        }
        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }}
/**
 * Sends the command at the head of _pendingcommands to its logger, on the RX characteristic. One
 * tracker per command: the reply handler (_manager_dataavailable) removes it and calls this again.
 * A head whose tracker is still open and has all its replies outstanding is sent again (the handler
 * keeps a failed command queued); a head that is part-way through its replies is left alone.
 */
public String  _sendnextcommand() throws Exception{
b4j.example.b4xmainpage._custom_command_type _cmd = null;
b4j.example.b4xmainpage._notification_tracker_type _tracker = null;
String _id = "";
int _index = 0;
if (__c.Not(_pendingcommands.IsInitialized()) || _pendingcommands.getSize()==0) { 
return "";};
_cmd = (b4j.example.b4xmainpage._custom_command_type)(_pendingcommands.Get((int) (0)));
if (_cmd.DeviceIndex<0 || _cmd.DeviceIndex>=_loggerprofiles.getSize()) { 
_pendingcommands.RemoveAt((int) (0));
return _sendnextcommand();};
_id = ((b4j.example.b4xmainpage._logger_profile_type)(_loggerprofiles.Get(_cmd.DeviceIndex))).Id;
if (__c.Not(_notificationtrackers.IsInitialized())) { 
_notificationtrackers.Initialize();};
_index = _findtrackerindex(_id);
if (_index!=-1) { 
_tracker = (b4j.example.b4xmainpage._notification_tracker_type)(_notificationtrackers.Get(_index));
if (_tracker.Command!=_command_custombuf || _tracker.ExpectedNotifications!=__c.Max(1,_cmd.ExpectedNotifications)) { 
return "";};
 }else {
_tracker = new b4j.example.b4xmainpage._notification_tracker_type();
_tracker.Initialize();
_tracker.Id = _id;
_tracker.Command = _command_custombuf;
_tracker.MultipleNotifyCount = (int) (0);
_tracker.ExpectedNotifications = (int) (__c.Max(1,_cmd.ExpectedNotifications));
_notificationtrackers.Add((Object)(_tracker));
 };
_bletcp._write(_id,_custom_service,_rx_characteristic,_cmd.Command);
return "";
}
/**
 * Folder of the settings file and the saved graphs: "pl" under the user's data folder (APPDATA on
 * Windows, ~/.local/share elsewhere). With _create the folder is made when it is missing.
 */
public String  _getstoragedir(boolean _create) throws Exception{
String _base = System.getenv("APPDATA");
if (_base==null || _base.length()==0) { 
_base = System.getProperty("user.home")+java.io.File.separator+".local"+java.io.File.separator+"share";};
String _dir = __c.File.Combine(_base,_storage_dir);
if (_create) { 
new java.io.File(_dir).mkdirs();};
return _dir;
}
/**
 * The folder (_parentdir True) or the file name (False) of a path; "" for an empty path.
 */
public String  _getfilenameorparent(String _path,boolean _parentdir) throws Exception{
if (_path==null || _path.length()==0) { 
return "";};
java.io.File _f = new java.io.File(_path);
if (_parentdir) { 
return (_f.getParent()==null ? "" : _f.getParent());};
return _f.getName();
}
/**
 * The palette name stored in the preferences, or the default palette's name.
 */
public String  _getthemename() throws Exception{
String _name = _prefshelper._getstring(_prefshelper._pref_theme_name);
if (_name==null || _name.length()==0) { 
_name = _apptheme._getpalettename(_apptheme._default_theme);};
return _name;
}
/**
 * Saves the preferences file after a unit choice is stored.
 */
public String  _onunitsaved() throws Exception{
_savepreffile();
return "";
}
/**
 * Stops realtime polling and drops the queued custom commands with their open trackers.
 */
public String  cancelAllPolls() throws Exception{
int _i = 0;
_polltimer.setEnabled(__c.False);
_pendingcommands.Initialize();
if (_notificationtrackers.IsInitialized()) { 
for (_i = _notificationtrackers.getSize()-1; _i >= 0; _i--) {
if (((b4j.example.b4xmainpage._notification_tracker_type)(_notificationtrackers.Get(_i))).Command==_command_custombuf) { 
_notificationtrackers.RemoveAt(_i);};
 }
 };
return "";
}
/**
 * Before the app closes: stops polling, forgets the loggers and stops the helper program.
 */
public String  _cleanupdeviceslist() throws Exception{
cancelAllPolls();
_loggerprofiles.Initialize();
_scanneddevices.Initialize();
_notificationtrackers.Initialize();
_bletcp._stop();
return "";
}
/**
 * Draws an arc of a circle as a stroked polyline. Angles in degrees, 0 = right, 90 = down.
 */
public String  _drawarc(B4XCanvas _c,float _cx,float _cy,float _radius,float _stroke,float _startdeg,float _sweepdeg,int _color) throws Exception{
B4XCanvas.B4XPath _path = new B4XCanvas.B4XPath();
int _steps = (int) (__c.Max(2,Math.abs(_sweepdeg)/5));
double _a = 0;
int _i = 0;
_path.Initialize((float) (_cx+_radius*Math.cos(Math.toRadians(_startdeg))),(float) (_cy+_radius*Math.sin(Math.toRadians(_startdeg))));
for (_i = 1; _i <= _steps; _i++) {
_a = Math.toRadians(_startdeg+_sweepdeg*_i/(double)_steps);
_path.LineTo((float) (_cx+_radius*Math.cos(_a)),(float) (_cy+_radius*Math.sin(_a)));
 }
_c.DrawPath(_path,_color,__c.False,_stroke);
return "";
}
/**
 * Runs for the life of the page: while the scan page is shown, its buttons follow the helper's
 * state (starting, scanning, connecting) when that state changes.
 */
public void  _timerloop() throws Exception{
ResumableSub_TimerLoop rsub = new ResumableSub_TimerLoop(this);
rsub.resume(ba, null);
}
public static class ResumableSub_TimerLoop extends BA.ResumableSub {
public ResumableSub_TimerLoop(b4j.example.b4xmainpage parent) {
this.parent = parent;
}
b4j.example.b4xmainpage parent;
int _laststate = -1;

@Override
public void resume(BA ba, Object[] result) throws Exception{
if (state==-1) return;
if (parent._currentpage==parent._scan_page && parent._bletcp._getstate()!=_laststate) { 
_laststate = parent._bletcp._getstate();
parent._updatescanbutton();
 };
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (500));
}
}

    public String _ac_channel_clv_itemclick(int _item_index, Object _value) throws Exception{
        b4xmainpage._logger_profile_type _profile = null;
        int _index = 0;
        int _device_index = 0;
        boolean[] _active_chan = null;
        int[] _channel_type = null;
        B4XViewWrapper _p = null;
        {
            // The last selected device wins. If none is selected, _device_index stays 0 and
            // profile 0 is used.
            final int limit1 = (int) (_deviceselected.getSize()-1);
            for (_index = 0 ; _index <= limit1; _index = _index + 1) {
                if (BA.ObjectToBoolean(_deviceselected.Get(_index))) {
                    _device_index = _index;
                };
            }
        }
        ;
        // loggerProfiles is indexed by the same positions as deviceSelected.
        _profile = (b4xmainpage._logger_profile_type)(_loggerprofiles.Get(_device_index));
        _active_chan = (boolean[])(_loggersettings._getlistvalue(_profile.AllSettings,_loggersettings._active_chan,0));
        _channel_type = (int[])(_loggersettings._getlistvalue(_profile.AllSettings,_loggersettings._channel_type,0));
        _p = new B4XViewWrapper();
        _p = (B4XViewWrapper)(_ac_channel_clv._getpanel(_item_index));
        // The toggle happens first, and the check below then forces unavailable channel types back
        // to false. Clicking them therefore never selects them.
        _channelselected2.Set(_item_index,__c.Not(BA.ObjectToBoolean(_channelselected2.Get(_item_index))));
        // channels whose type is unavailable can never be selected
        if (__c.Not(_unitshelper.isAvailable(_channel_type[_item_index]))) {
            _channelselected2.Set(_item_index,__c.False);
        };
        // The rebuilt row reuses the old panel's height so the list layout does not shift.
        _ac_channel_clv._replaceat(_item_index,(B4XViewWrapper)(createChannelRow((float) (_ac_channel_clv._asview().getWidth()),_active_chan[_item_index],_channel_type[_item_index],_item_index,BA.ObjectToBoolean(_channelselected2.Get(_item_index)))),(int)(_p.getHeight()),"");
        return "";
    }
    public String _ac_confirm_switch_panel_mouseclicked(NodeWrapper.MouseEventWrapper _e) throws Exception{
        _ac_confirm_switch_panel_pressevent();
        return "";
    }
    public String _ac_confirm_switch_panel_pressevent() throws Exception{
        // Each click flips the flag. Proceed refuses to send until it is true.
        _activechannelsconfirmed = __c.Not(_activechannelsconfirmed);
        preparePage(_currentpage);
        return "";
    }
    public String _ac_device_clv_itemclick(int _item_index, Object _value) throws Exception{
        int _already_selected = 0;
        int _index = 0;
        int _device_index = 0;
        boolean _selected = false;
        B4XViewWrapper _p = null;
        // -1 stands for no device currently selected.
        _already_selected = -1;
        {
            final int limit4 = (int) (_deviceselected.getSize()-1);
            for (_index = 0 ; _index <= limit4; _index = _index + 1) {
                if (BA.ObjectToBoolean(_deviceselected.Get(_index))) {
                    _already_selected = _index;
                };
            }
        }
        ;
        // only one device can be selected at a time
        if (_already_selected!=_item_index) {
            {
                final int limit7 = (int) (_deviceselected.getSize()-1);
                for (_device_index = 0 ; _device_index <= limit7; _device_index = _device_index + 1) {
                    _deviceselected.Set(_device_index,__c.False);
                }
            }
            ;
        };
        {
            // The clicked entry is toggled, so clicking the already selected device deselects it
            // and leaves no device selected.
            final int limit11 = (int) (_deviceselected.getSize()-1);
            for (_index = 0 ; _index <= limit11; _index = _index + 1) {
                _selected = BA.ObjectToBoolean(_deviceselected.Get(_index));
                if (_item_index==_index) {
                    _deviceselected.Set(_index,__c.Not(_selected));
                };
            }
        }
        ;
        {
            // This loop is bounded by loggerProfiles but reads deviceSelected at the same index,
            // so both lists must have the same length.
            final int limit17 = (int) (_loggerprofiles.getSize()-1);
            for (_index = 0 ; _index <= limit17; _index = _index + 1) {
                _p = new B4XViewWrapper();
                _p = (B4XViewWrapper)(_ac_device_clv._getpanel(_index));
                // Every device panel is rebuilt so that the selection highlight matches
                // deviceSelected.
                _ac_device_clv._replaceat(_index,(B4XViewWrapper)(createProfilePanel((float) (_ac_device_clv._asview().getWidth()),_index,BA.ObjectToBoolean(_deviceselected.Get(_index)),__c.True,_device_stat_active_channels)),(int)(_p.getHeight()),"");
            }
        }
        ;
        // Emptying the selection makes loadChannels rebuild it as all false. The final clear and
        // load leaves the clicked device's channels shown with nothing selected, whether the click
        // selected or deselected it.
        _channelselected2.Clear();
        loadChannels(-1);
        {
            final int limit23 = (int) (_deviceselected.getSize()-1);
            for (_index = 0 ; _index <= limit23; _index = _index + 1) {
                if (BA.ObjectToBoolean(_deviceselected.Get(_index))) {
                    loadChannels(_index);
                };
            }
        }
        ;
        _channelselected2.Clear();
        loadChannels(_item_index);
        preparePage(_currentpage);
        return "";
    }
    public String _ac_proceed_button_click() throws Exception{
        int _index = 0;
        int _device_index = 0;
        String _binary_bit = "";
        double _now = 0;
        boolean _at_least_one_active = false;
        boolean[] _bool_array = null;
        List _command_list = null;
        b4xmainpage._custom_command_type _settings_command = null;
        b4xmainpage._custom_command_type _time_command = null;
        b4xmainpage._custom_command_type _end_command = null;
        // -1 means no device is selected. As elsewhere, the last selected index wins.
        _device_index = -1;
        {
            final int limit4 = (int) (_deviceselected.getSize()-1);
            for (_index = 0 ; _index <= limit4; _index = _index + 1) {
                if (BA.ObjectToBoolean(_deviceselected.Get(_index))) {
                    _device_index = _index;
                };
            }
        }
        ;
        // The bit string is always eight digits long. The loop below needs _max_num_channels to be
        // at most 8 and channelSelected2 to hold that many entries, because it runs before the
        // device check.
        _bool_array = new boolean[]{__c.False,__c.False,__c.False,__c.False,__c.False,__c.False,__c.False,__c.False};
        _at_least_one_active = __c.False;
        {
            final int limit9 = (int) (_loggersettings._max_num_channels-1);
            for (_index = 0 ; _index <= limit9; _index = _index + 1) {
                if (BA.ObjectToBoolean(_channelselected2.Get(_index))) {
                    _at_least_one_active = __c.True;
                    _bool_array[_index] = __c.True;
                };
            }
        }
        ;
        // Validation order decides which message the user sees first: device, then channels, then
        // confirmation.
        if (_device_index==-1) {
            _showmessage("Select a device to configure.");
            return "";
        };
        if (__c.Not(_at_least_one_active)) {
            _showmessage("Select at least one channel.");
            return "";
        };
        if (__c.Not(_activechannelsconfirmed)) {
            _showmessage("Please confirm that you wish to clear the selected logger.");
            return "";
        };
        // binary literal of the active channel flags, one bit per channel
        _binary_bit = "0b";
        // Bits are written in array order, so channel 0 is the leftmost digit after "0b". For
        // example, channels 0 and 2 selected give "0b10100000". Entries past _max_num_channels
        // stay "0".
        for (boolean _b : _bool_array) {
            _binary_bit = _binary_bit+(_b ? "1" : "0");
        }
        // queued commands: set active channels, set the clock, then clear
        _command_list = new List();
        _command_list.Initialize();
        _settings_command = new b4xmainpage._custom_command_type();
        _time_command = new b4xmainpage._custom_command_type();
        _end_command = new b4xmainpage._custom_command_type();
        _settings_command.DeviceIndex = _device_index;
        _time_command.DeviceIndex = _device_index;
        _end_command.DeviceIndex = _device_index;
        _settings_command.Command = "S S "+_loggersettings._getsettingcode(_loggersettings._active_chan)+" "+_binary_bit;
        _settings_command.ExpectedNotifications = 1;
        _command_list.Add((Object)(_settings_command));
        // DateTime.getNow is in milliseconds, so this gives seconds with a fractional part.
        _now = DateTime.getNow()/(double)1000;
        _time_command.ExpectedNotifications = 1;
        // NumberFormat with one minimum integer digit and at most one fraction digit still inserts
        // grouping commas, which are stripped here, e.g. 1234567.89 becomes "1,234,567.9" and then
        // "1234567.9".
        _time_command.Command = "S S "+_loggersettings._getsettingcode(_loggersettings._seconds_1970)+" "+__c.NumberFormat((double) (_now),(int) (1),(int) (1)).replace(",","");
        _command_list.Add((Object)(_time_command));
        _end_command.Command = "C";
        _end_command.ExpectedNotifications = 1;
        _command_list.Add((Object)(_end_command));
        // This replaces any pending command list instead of appending to it.
        _pendingcommands = _command_list;
        _sendnextcommand();
        // Selections are cleared only after the commands are queued, because the command list has
        // already captured the device index and channel bits.
        _clearselections();
        _showpage(_actions_page);
        _targetpage = _actions_page;
        return "";
    }
    public B4XViewWrapper createChannelRow(float _total_width,boolean _active_chan,int _channel_type,int _index,boolean _channel_selected) throws Exception{
        B4XViewWrapper _panel = null;
        B4XViewWrapper.B4XFont _title_font = null;
        B4XViewWrapper.B4XFont _status_font = null;
        B4XCanvas _canvas = null;
        B4XCanvas.B4XRect _status_text_bounds = null;
        B4XCanvas.B4XRect _title_text_bounds = null;
        float _top = 0f;
        float _left_margin = 0f;
        float _text_line_spacing = 0f;
        float _title_font_size = 0f;
        float _status_font_size = 0f;
        int _text_color = 0;
        String _title_text = "";
        String _second_text = "";
        int _bg_color = 0;
        float _border_left = 0f;
        float _border_top = 0f;
        _panel = new B4XViewWrapper();
        _panel = _xui.CreatePanel(ba,"");
        _canvas = new B4XCanvas();
        _title_font = new B4XViewWrapper.B4XFont();
        _status_font = new B4XViewWrapper.B4XFont();
        _status_text_bounds = new B4XCanvas.B4XRect();
        _title_text_bounds = new B4XCanvas.B4XRect();
        // Each row is a fixed 60dip tall, and its width follows the list view.
        _panel.SetLayoutAnimated((int) (0),(double) (__c.DipToCurrent((int) (0))),(double) (__c.DipToCurrent((int) (0))),(float) (_total_width),(float) (__c.DipToCurrent((int) (60))));
        _canvas.Initialize(ba,_panel);
        _bg_color = _apptheme._getnamedcolor(_themename,_apptheme._primary_background_2);
        _border_left = __c.DipToCurrent((int) (2));
        _border_top = __c.DipToCurrent((int) (10));
        // The frame is drawn before the text so the text appears on top of it.
        drawRoundedPanel(_panel,_canvas,_border_left,_border_top,_bg_color,_channel_selected);
        _left_margin = __c.DipToCurrent((int) (20));
        _top = __c.DipToCurrent((int) (10));
        _text_line_spacing = __c.DipToCurrent((int) (8));
        // The first text line is pushed down by the frame's left border width as well as the top
        // margin.
        _top = _top+(float) (_border_left);
        _title_text = BA.NumberToString(_index+1)+". "+_unitshelper.getUnitLabel(_channel_type,__c.True);
        _title_font_size = (float) (18);
        _title_font = _generalhelper._createfont((float) (_title_font_size),__c.False);
        _text_color = _apptheme._getnamedcolor(_themename,_apptheme._primary_text);
        _title_text_bounds = _canvas.MeasureText(_title_text,_title_font);
        // DrawText positions by baseline, so the measured height is added to place the text below
        // _top.
        _canvas.DrawText(_title_text,(float) (_left_margin),(float) (_top+_title_text_bounds.getHeight()),_title_font,_text_color,BA.getEnumFromString(TextAlignment.class,"LEFT"));
        _top = _top+_title_text_bounds.getHeight()+_text_line_spacing;
        _status_font_size = (float) (14);
        _status_font = _generalhelper._createfont((float) (_status_font_size),__c.False);
        _text_color = _apptheme._getnamedcolor(_themename,_apptheme._primary_text);
        _second_text = "";
        // Later assignments override earlier ones, so "[Unavailable]" replaces either in-use
        // status.
        if (_active_chan) {
            _second_text="\u202d\u2713 In Use";
        };
        if (__c.Not(_active_chan)) {
            _second_text="\u2610 Not In Use";
        };
        if (__c.Not(_unitshelper.isAvailable(_channel_type))) {
            _second_text="[Unavailable]";
        };
        _status_text_bounds = _canvas.MeasureText(_second_text,_status_font);
        _canvas.DrawText(_second_text,(float) (_left_margin),(float) (_top+_status_text_bounds.getHeight()),_status_font,_text_color,BA.getEnumFromString(TextAlignment.class,"LEFT"));
        // grey out rows for channel types that are not available
        if (_unitshelper.isAvailable(_channel_type)==__c.False) {
            // This second frame is drawn after the text, using the background colour at alpha 127
            // and the selected flag set to true.
            _bg_color = _apptheme._withalpha(_apptheme._getnamedcolor(_themename,_apptheme._primary_background_2),(int) (127));
            drawRoundedPanel(_panel,_canvas,_border_left,_border_top,_bg_color,__c.True);
        };
        _canvas.Invalidate();
        // The canvas is released after invalidating. Only the panel is returned and kept.
        _canvas.Release();
        return _panel;
    }
    public String loadChannels(int _device_index) throws Exception{
        b4xmainpage._logger_profile_type _profile = null;
        int _index = 0;
        boolean[] _active_chan = null;
        int[] _channel_type = null;
        boolean _init = false;
        // The list is emptied even when _device_index is -1, which is how callers blank the
        // channel view.
        _ac_channel_clv._clear();
        if (_device_index==-1) {
            return "";
        };
        // keep the existing selection only if it was already filled
        _init = __c.True;
        if (__c.Not(_channelselected2.IsInitialized())) {
            _channelselected2.Initialize();
            _init = __c.False;
        };
        if (_channelselected2.getSize()==0) {
            _init = __c.False;
        };
        if (__c.Not(_init)) {
            _channelselected2.Clear();
        };
        _profile = (b4xmainpage._logger_profile_type)(_loggerprofiles.Get(_device_index));
        // A profile with no settings leaves the channel list empty. The selection may already have
        // been cleared above.
        if (_profile.AllSettings.IsInitialized()==__c.False) {
            return "";
        };
        if (_profile.AllSettings.getSize()==0) {
            return "";
        };
        _active_chan = (boolean[])(_loggersettings._getlistvalue(_profile.AllSettings,_loggersettings._active_chan,0));
        _channel_type = (int[])(_loggersettings._getlistvalue(_profile.AllSettings,_loggersettings._channel_type,0));
        {
            // Both setting arrays must have at least _max_num_channels entries.
            final int limit16 = (int) (_loggersettings._max_num_channels-1);
            for (_index = 0 ; _index <= limit16; _index = _index + 1) {
                // New selection entries always start false. A kept selection is reused as it is.
                if (__c.Not(_init)) {
                    _channelselected2.Add((Object)(__c.False));
                };
                _ac_channel_clv._add((B4XViewWrapper)(createChannelRow((float) (_ac_channel_clv._asview().getWidth()),_active_chan[_index],_channel_type[_index],_index,BA.ObjectToBoolean(_channelselected2.Get(_index)))),"");
            }
        }
        ;
        return "";
    }
    /**
     * Font and padding for one text block drawn on a canvas. Padding values are in pixels already
     * converted from dip.
     */

public String  _refreshdevicelist() throws Exception{
int _i = 0;
int _j = 0;
boolean _needtoinitdeviceselections = false;
_needtoinitdeviceselections = false;
boolean _needtoinitchannelselections = false;
_needtoinitchannelselections = false;
_drawtoggle(_ac_confirm_switch_panel,_activechannelsconfirmed,"Confirm");
// The list is reseeded only when it is uninitialized or empty, so selections made earlier survive
// a refresh.
if (_deviceselected.IsInitialized()) {
if (_deviceselected.getSize()==0) { 
_needtoinitdeviceselections = __c.True;};
 }else {
_deviceselected.Initialize();
_needtoinitdeviceselections = __c.True;
 };
if (_needtoinitdeviceselections) { 
{
final int step12 = 1;
final int limit12 = (int) (_loggerprofiles.getSize()-1);
for (_i = (int) (0); (step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12); _i = ((int)(0 + _i + step12)) ) {
// one unselected entry per device
_deviceselected.Add((Object)(__c.False));
 }
};
 };
// Channel flags follow the same rule, with one entry for each of _max_num_channels channels, all
// unselected.
if (_channelselected2.IsInitialized()) {
if (_channelselected2.getSize()==0) { 
_needtoinitchannelselections = __c.True;};
 }else {
_channelselected2.Initialize();
_needtoinitchannelselections = __c.True;
 };
if (_needtoinitchannelselections) { 
{
final int step19 = 1;
final int limit19 = (int) (_loggersettings._max_num_channels-1);
for (_j = (int) (0); (step19 > 0 && _j <= limit19) || (step19 < 0 && _j >= limit19); _j = ((int)(0 + _j + step19)) ) {
// one unselected entry per channel
_channelselected2.Add((Object)(__c.False));
 }
};
 };
_ac_device_clv._clear();
{
final int step23 = 1;
final int limit23 = (int) (_loggerprofiles.getSize()-1);
for (_i = (int) (0); (step23 > 0 && _i <= limit23) || (step23 < 0 && _i >= limit23); _i = ((int)(0 + _i + step23)) ) {
// Get(_i) reads one selection flag per profile, so the device selection list must hold at least as
// many entries as _loggerprofiles.
_ac_device_clv._add(createProfilePanel((float) (_ac_device_clv._asview().getWidth()),_i,BA.ObjectToBoolean(_deviceselected.Get(_i)),__c.True,_device_stat_active_channels),"");
 }
};
// IndexOf gives the first device marked true, or -1 when none is selected, so a single selected
// device decides which channels are loaded.
loadChannels(_deviceselected.IndexOf((Object)(__c.True)));
return "";
}
/**
 * Returning to the overview also reloads it, so changes made from an action page show up.
 */
public String  _actions_back_button_click() throws Exception{
_showpage(_overview_page);
_overview_reload_button_click();
return "";
}
public String  _actions_main_clv_itemclick(int _index,Object _value) throws Exception{
// The clicked position maps directly to _actionitems because _loadactionslist adds the items in
// array order.
_showpage(_actionitems[_index].PageNumber);
return "";
}
// Builds one 100dip high action entry: title, description scaled to fit, and an icon in a circle.
public B4XViewWrapper  _createactionitem(double _width,int _i) throws Exception{
B4XViewWrapper _p = null;
B4XCanvas _c = null;
B4XCanvas.B4XRect _r = null;
b4j.example.b4xmainpage._text_style_type _title = null;
b4j.example.b4xmainpage._text_style_type _desc = null;
String _text = "";
double _height = 0;
double _borderwidth = 0;
float _x = 0f;
float _y = 0f;
float _radius = 0f;
// A new XUI is assigned to the shared field on every call.
_xui = new B4XViewWrapper.XUI();
_p = new B4XViewWrapper();
_p = _xui.CreatePanel(ba,"");
_c = new B4XCanvas();
_height = __c.DipToCurrent((int) (100));
_borderwidth = __c.DipToCurrent((int) (2));
_p.SetLayoutAnimated((int) (0),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (0)),_width,_height);
_p.SetColorAndBorder(_apptheme._getnamedcolor(_themename,_apptheme._primary_background),_borderwidth,_apptheme._getnamedcolor(_themename,_apptheme._primary_background_2),__c.DipToCurrent((int) (10)));
_c.Initialize(ba,_p);
_title = new b4j.example.b4xmainpage._text_style_type();
_title.Initialize();
_title.FontSize = (int) (20);
_title.FontVar = _generalhelper._createfont((float) (_title.FontSize),__c.True);
_title.PaddingLeft = __c.DipToCurrent((int) (80));
_title.PaddingTop = __c.DipToCurrent((int) (16));
_text = _actionitems[_i].Title;
_r = B4XCanvas.MeasureText(_text,_title.FontVar);
// The y value is the text baseline, so the measured height is added to keep the text below the
// padding and border.
_c.DrawText(_text,_title.PaddingLeft,_title.PaddingTop+_borderwidth+_r.getHeight(),_title.FontVar,_apptheme._getnamedcolor(_themename,_apptheme._primary_text),BA.getEnumFromString(TextAlignment.class,"LEFT"));
_desc = new b4j.example.b4xmainpage._text_style_type();
_desc.Initialize();
_desc.FontSize = (int) (14);
_desc.FontVar = _generalhelper._createfont((float) (_desc.FontSize),__c.False);
_desc.PaddingLeft = _title.PaddingLeft;
// The description starts below the title's padding, the title's measured height and a 12 dip gap.
// With a title height h, that is 16 + h + 12 dip.
_desc.PaddingTop = (int) (_title.PaddingTop+_r.getHeight()+__c.DipToCurrent((int) (12)));
_text = _actionitems[_i].Description;
_r = B4XCanvas.MeasureText(_text,_desc.FontVar);
// shrink the description font until the text fits inside the panel, or down to size 1
while (_r.getWidth()+_desc.PaddingLeft+(_borderwidth*2)>_p.getWidth() && _desc.FontSize>1) {
_desc.FontSize = (int) (_desc.FontSize-1);
_desc.FontVar = _generalhelper._createfont((float) (_desc.FontSize),__c.False);
_r = B4XCanvas.MeasureText(_text,_desc.FontVar);
 }
;
_c.DrawText(_text,_desc.PaddingLeft,_desc.PaddingTop+_borderwidth+_r.getHeight(),_desc.FontVar,_apptheme._getnamedcolor(_themename,_apptheme._secondary_text),BA.getEnumFromString(TextAlignment.class,"LEFT"));
_radius = (float) (__c.DipToCurrent((int) (25)));
_x = (float) (__c.DipToCurrent((int) (20)));
// The circle's top lines up with the title padding: at scale 1 the centre is at (45, 41) dip. It
// spans x 20 to 70, clear of the 80 dip text column.
_y = _radius+_title.PaddingTop;
_c.DrawCircle(_radius+_x,_y,_radius,_apptheme._getnamedcolor(_themename,_apptheme._secondary_background),__c.True,__c.DipToCurrent((int) (1)));
_drawactionicon(_c,_radius,_x,(float) (_title.PaddingTop),_apptheme._getnamedcolor(_themename,_apptheme._accent_text),_i);
return _p;
}
public String  _loadactionslist() throws Exception{
int _i = 0;
// The list view is set up on first use only, then cleared so a reload does not duplicate the
// items.
if (__c.Not(_actions_main_clv.IsInitialized())) { 
_actions_main_clv._initialize(ba,"","");};
_actions_main_clv._clear();
{
final int step3 = 1;
final int limit3 = (int) (_actionitems.length-1);
for (_i = (int) (0); (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
_actions_main_clv._add(_createactionitem(_actions_main_clv._asview().getWidth(),_i),"");
 }
};
return "";
}
/**
 * _actionitems must already hold _num_actions entries. Each _action_ constant must be a distinct
 * index below that count, or an entry is overwritten or left with no page.
 */
public String  _initactions() throws Exception{
int _i = 0;
{
final int step2 = 1;
final int limit2 = (int) (_num_actions-1);
for (_i = (int) (0); (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
_actionitems[_i].Initialize();
 }
};
_actionitems[_action_clear].Title = "Clear, Interval, SWF";
_actionitems[_action_clear].Description = "Clear all readings and start logging again";
_actionitems[_action_clear].PageNumber = _clear_page;
_actionitems[_action_active_channels].Title = "Active Channels";
_actionitems[_action_active_channels].Description = "Set the channels to log";
_actionitems[_action_active_channels].PageNumber = _active_channels_page;
_actionitems[_action_power_off].Title = "Power Off";
_actionitems[_action_power_off].Description = "Save all readings and power off the device";
_actionitems[_action_power_off].PageNumber = _power_off_page;
_actionitems[_action_calibrate].Title = "Calibrate";
_actionitems[_action_calibrate].Description = "Zero or perform a two-point calibration";
_actionitems[_action_calibrate].PageNumber = _calibrate_page;
_actionitems[_action_memory_size].Title = "Memory Size";
_actionitems[_action_memory_size].Description = "Customize the available logging memory";
_actionitems[_action_memory_size].PageNumber = _memory_size_page;
_actionitems[_action_transmit_power].Title = "Transmit Power";
_actionitems[_action_transmit_power].Description = "Set the logger's BLE signal strength";
_actionitems[_action_transmit_power].PageNumber = _transimit_power_page;
_actionitems[_action_process_signal].Title = "Process Signal";
_actionitems[_action_process_signal].Description = "Setup power supply, read range, and timing";
_actionitems[_action_process_signal].PageNumber = _process_signal_page;
_actionitems[_action_thermocouple].Title = "Thermocouple";
_actionitems[_action_thermocouple].Description = "Change the thermocouple type";
_actionitems[_action_thermocouple].PageNumber = _thermocouple_page;
_actionitems[_action_flashlight].Title = "Flashlight";
_actionitems[_action_flashlight].Description = "Use the logger LED as a flashlight";
_actionitems[_action_flashlight].PageNumber = _flashlight_page;
return "";
}
/**
 * With both selection lists empty, the next _refreshdevicelist reseeds every device and channel as
 * unselected. Confirmation is reset too.
 */
public String  _clearselections() throws Exception{
_ac_device_clv._clear();
_deviceselected.Clear();
_ac_channel_clv._clear();
_channelselected2.Clear();
_activechannelsconfirmed = __c.False;
return "";
}
public Common.ResumableSubWrapper _animategraphzoom() throws Exception{
ResumableSub_AnimateGraphZoom _rsub = new ResumableSub_AnimateGraphZoom(this);
// The resumable sub starts running at once. The wrapper lets callers wait for it to finish.
_rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), _rsub);
}
/**
 * _previouspage is cleared after use, so a second back press goes to the none page.
 */
public String  _as_back_button_click() throws Exception{
_showpage(_previouspage);
_previouspage = _none_page;
return "";
}
public String  _as_pages_clv_itemclick(int _index,Object _value) throws Exception{
// switchObjectToInt matches _index against the settings constants in order. An index that matches
// none of them leaves the page unchanged.
switch (BA.switchObjectToInt(_index,_app_settings_look,_app_settings_units,_app_settings_update,_app_settings_ps_equations)) {
case 0: {
_showpage(_look_page);
 break; }
case 1: {
_showpage(_configure_units_page);
 break; }
case 2: {
_showpage(_update_page);
 break; }
case 3: {
_showpage(_ps_equations_page);
 break; }
}
;
return "";
}
public String  _initsettings() throws Exception{
_drawplaceholder(_as_filler_panel,"PREFS");
_buildappsettingslist();
return "";
}
/**
 * Main page. Every page layout is loaded into one root panel, and each page's views are kept in an
 * Object array so pages can be swapped by index.
 */


	// Fills the app settings list with one row per title: the title on the left, a ">" on the right.
	public String _buildappsettingslist() throws Exception {
		// Clearing first lets this be called again without duplicating rows.
		_as_pages_clv._clear();
		_xui = new B4XViewWrapper.XUI();
		// One row per title; an empty array leaves the list empty. _app_settings_titles must be set before
		// this runs.
		for (String title : _app_settings_titles) {
			B4XViewWrapper row = _xui.CreatePanel(ba, "");
			B4XCanvas canvas = new B4XCanvas();
			// Rows take the list's width at build time, so they must be rebuilt for a new width to
			// apply.
			float width = (float) _as_pages_clv._asview().getWidth();
			float height = Common.DipToCurrent(38);
			float border = Common.DipToCurrent(2);
			float radius = Common.DipToCurrent(10);
			float padding = Common.DipToCurrent(10);
			row.SetLayoutAnimated(0, Common.DipToCurrent(0), Common.DipToCurrent(0), width, height);
			row.SetColorAndBorder(_apptheme._getnamedcolor(_themename, _apptheme._primary_background), border,
					_apptheme._getnamedcolor(_themename, _apptheme._primary_background_2), radius);
			canvas.Initialize(ba, row);
			float fontSize = 16.0F;
			B4XViewWrapper.B4XFont font = _generalhelper._createfont(fontSize, false);
			B4XCanvas.B4XRect titleRect = canvas.MeasureText(title, font);
			// DrawText takes the baseline as y, so the text height plus half the leftover space
			// centres the title vertically. With a 38 dip row and 20 dip of text, y = 20 + 9 = 29,
			// leaving 9 above and 9 below.
			canvas.DrawText(title, padding + border, titleRect.getHeight() + (height - titleRect.getHeight()) / 2.0, font,
					_apptheme._getnamedcolor(_themename, _apptheme._primary_text), BA.getEnumFromString(TextAlignment.class, "LEFT"));
			canvas.Invalidate();
			canvas.Release();
			B4XCanvas.B4XRect arrowRect = canvas.MeasureText(">", font);
			// The arrow is drawn left-aligned, so x is its left edge. Subtracting its width puts
			// its right edge padding + border inside the row, mirroring the title's left inset.
			// With width 300, border 2, padding 10 and an 8 wide arrow, x = 280 and it ends 12
			// from the edge.
			canvas.DrawText(">", width - border - padding - arrowRect.getWidth(),
					arrowRect.getHeight() + (height - arrowRect.getHeight()) / 2.0, font,
					_apptheme._getnamedcolor(_themename, _apptheme._primary_text), BA.getEnumFromString(TextAlignment.class, "LEFT"));
			_as_pages_clv._add(row, "");
		}
		return "";
	}

	/**
	 * Starts the close-request resumable sub, which runs until its first wait. The wrapper lets
	 * the caller wait for its result.
	 */
	public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception {
		ResumableSub_B4XPage_CloseRequest closeRequest = new ResumableSub_B4XPage_CloseRequest(this);
		closeRequest.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), closeRequest);
	}

	public void _complete(int result) throws Exception {}

	public String _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root) throws Exception{
_rootpanel = _root;
// Load every layout once so that all designer views are bound to their fields.
for (int i = 0; i <= _layoutfiles.length - 1; i++) {
_rootpanel.LoadLayout(_layoutfiles[i],ba);
}
// The detached views stay referenced by their fields, so the arrays below still reach pages that
// are not attached to rootPanel.
_rootpanel.RemoveAllViews();
_rootpanel.LoadLayout(_layoutfiles[_scan_page],ba);
_welcomeargs = new Object[]{_welcome_background_panel.getObject()};
// List views appear as their base view here and in lookArgs, but as the list object itself in the
// other arrays. Code reading an entry must expect the matching type.
_canvasargs = new Object[]{_scan_multipurpose_button.getObject(),_scan_device_clv._getbase().getObject(),_scan_settings_button.getObject(),_scan_title_label.getObject(),_scan_back_button.getObject(),_scan_deselect_button.getObject(),_scan_open_button.getObject()};
_fileselectargs = new Object[]{_fs_back_button.getObject(),_fs_title_label.getObject(),_fs_main_clv};
_loadingargs = new Object[]{_loading_progress_panel.getObject(),_loading_title_label.getObject(),_loading_description_label.getObject(),_loading_cancel_button.getObject(),_loading_percentage_label.getObject()};
_overviewargs = new Object[]{_overview_title_label.getObject(),_overview_back_button.getObject(),_overview_right_button.getObject(),_overview_device_clv,_overview_pages_clv,_overview_reload_button.getObject(),_overview_divider_panel.getObject()};
_graphargs = new Object[]{_graph_title_panel.getObject(),_graph_left_panel.getObject(),_graph_main_panel.getObject(),_graph_right_panel.getObject(),_graph_bottom_panel.getObject(),_graph_back_button.getObject(),_graph_more_button.getObject(),_graph_pause_button.getObject(),_graph_save_button.getObject()};
_realtimeargs = new Object[]{_rn_back_button.getObject(),_rn_title_label.getObject(),_rn_main_clv,_rn_graph_button.getObject(),_rn_settings_button.getObject()};
_actionsettingsargs = new Object[]{_as_title_label.getObject(),_as_back_button.getObject(),_as_filler_panel.getObject(),_as_pages_clv};
_calibrateunitsargs = new Object[]{_cu_title_label.getObject(),_cu_back_button.getObject(),_cu_description_label.getObject(),_cu_channel_clv,_cu_channel_label.getObject(),_cu_unit_clv,_cu_unit_label.getObject()};
_lookargs = new Object[]{_look_palette_clv._getbase().getObject(),_look_back_button.getObject(),_look_title_label.getObject()};
_updateargs = new Object[]{_update_title_label.getObject(),_update_back_button.getObject(),_update_current_version_label.getObject(),_update_url_label.getObject(),_update_photo_panel.getObject(),_update_open_browser_button.getObject()};
_equationviews = new Object[]{_ps_eq_back_button.getObject(),_ps_eq_title_label.getObject(),_ps_eq_help_button.getObject(),_ps_eq_main_clv,_ps_eq_description_textfield.getObject(),_ps_eq_config_panel.getObject(),_ps_eq_type_textfield.getObject(),_ps_eq_unit_textfield.getObject(),_ps_eq_offset_textfield.getObject(),_ps_eq_multiplier_textfield.getObject(),_ps_eq_filter_label.getObject(),_ps_eq_filter_panel.getObject(),_ps_eq_commit_button.getObject()};
_equationhelpviews = new Object[]{_ps_eq_h_back_button.getObject(),_ps_eq_h_title_label.getObject(),_ps_eq_h_description_label.getObject()};
_actionsargs = new Object[]{_actions_title_label.getObject(),_actions_main_clv,_actions_back_button.getObject()};
_clearargs = new Object[]{_clear_title_label.getObject(),_clear_back_button.getObject(),_clear_description_label.getObject(),_clear_interval_textfield.getObject(),_clear_swf_switch_panel.getObject(),_clear_confirm_switch_panel.getObject(),_clear_device_clv,_clear_proceed_button.getObject()};
_acviews = new Object[]{_ac_back_button.getObject(),_ac_title_label.getObject(),_ac_description_label.getObject(),_ac_device_clv,_ac_channel_clv,_ac_proceed_button.getObject(),_ac_confirm_switch_panel.getObject()};
_poviews = new Object[]{_po_title_label.getObject(),_po_back_button.getObject(),_po_description_label.getObject(),_po_device_clv,_po_confirm_switch_panel.getObject(),_po_proceed_button.getObject()};
_calibrateargs = new Object[]{_calibrate_title_label.getObject(),_calibrate_back_button.getObject(),_calibrate_description_label.getObject(),_calibrate_proceed_button.getObject(),_calibrate_device_clv,_calibrate_channel_textfield.getObject(),_calibrate_zero_textfield.getObject(),_calibrate_point_textfield.getObject(),_calibrate_span_textfield.getObject()};
_memorysizeargs = new Object[]{_ms_title_label.getObject(),_ms_back_button.getObject(),_ms_description_label.getObject(),_ms_device_clv,_ms_proceed_button.getObject(),_ms_sizes_textfield.getObject(),_ms_sizes_label.getObject(),_ms_confirm_switch_panel.getObject()};
_transmitpowerargs = new Object[]{_tx_title_label.getObject(),_tx_back_button.getObject(),_tx_description_label.getObject(),_tx_device_clv,_tx_proceed_button.getObject(),_tx_power_textfield.getObject(),_tx_power_label.getObject()};
_processsignalargs = new Object[]{_ps_title_label.getObject(),_ps_back_button.getObject(),_ps_description_label.getObject(),_ps_equation_textfield.getObject(),_ps_preview_button.getObject(),_ps_supply_label.getObject(),_ps_supply_panel.getObject(),_ps_input_label.getObject(),_ps_input_panel.getObject(),_ps_timing_label.getObject(),_ps_timing_panel.getObject(),_ps_device_clv,_ps_proceed_button.getObject()};
_thermocoupleargs = new Object[]{_thermocouple_title_label.getObject(),_thermocouple_back_button.getObject(),_thermocouple_description_label.getObject(),_thermocouple_device_clv,_thermocouple_type_label.getObject(),_thermocouple_type_panel.getObject(),_thermocouple_proceed_button.getObject()};
_flashlightargs = new Object[]{_flashlight_title_label.getObject(),_flashlight_back_button.getObject(),_flashlight_description_label.getObject(),_flashlight_device_clv};
// Collects the per-page arrays into one array so a page's views can be looked up as a group.
_mainargs = new Object[]{_welcomeargs,_canvasargs,_fileselectargs,_loadingargs,_overviewargs,_graphargs,_realtimeargs,_actionsettingsargs,_calibrateunitsargs,_lookargs,_updateargs,_equationviews,_equationhelpviews,_actionsargs,_clearargs,_acviews,_poviews,_calibrateargs,_memorysizeargs,_transmitpowerargs,_processsignalargs,_thermocoupleargs,_flashlightargs};
// These helpers are initialized after the views are bound and before _showpage and _loadprefs. The
// row builder reads colors and fonts from _theme and _general.
_unitshelper._initialize(ba);
_prefshelper._initialize(ba);
_apptheme._initialize(ba);
_generalhelper._initialize(ba);
// Both images come from the assets folder and must ship with the app.
_backgroundbitmap = _xui.LoadBitmap(__c.File.getDirAssets(),"SplashBackground.jpg");
_logobitmap = _xui.LoadBitmap(__c.File.getDirAssets(),"Splash.png");
_scanneddevices.Initialize();
_loggersettings._initialize(ba);
_showpage(_welcome_page);
_loadprefs();
_refreshequations();
// The "Manager" prefix routes this object's events to subs named Manager_ on this page.
_bletcp._initialize(ba,this,"Manager");
_timerloop();
_bletcp._start();
return "";
}

public String _b4xpage_resize(int width, int height) throws Exception{
// Only the current page is laid out again; width and height are not read here.
preparePage(_currentpage);
return "";
}
/**
 * Indexes of _loggerprofiles line up with _deviceselected and with the rows of the calibrate list.
 */
;
;
/**
 * Holds the replies awaited from one device id. _requestloggerdata keeps at most one tracker per
 * id.
 */
;
public String  _requestloggerdata(int _command,String _id,int _expectednotifications) throws Exception{
b4j.example.b4xmainpage._notification_tracker_type _temp = null;
int _loggerindex = 0;
if (__c.Not(_notificationtrackers.IsInitialized())) {
_notificationtrackers.Initialize();
 };
_temp = new b4j.example.b4xmainpage._notification_tracker_type();
_temp.Initialize();
_temp.Id = _id;
_temp.MultipleNotifyCount = (int) (0);
_temp.Command = _command;
_temp.ExpectedNotifications = _expectednotifications;
// A request for an id that already has a tracker is dropped before anything is written to the
// device.
if (_findtrackerindex(_id)!=-1) { 
return "";};
// An id with no logger profile keeps no tracker and sends nothing.
_loggerindex = _findloggerindex(_id);
if (_loggerindex==-1) { 
return "";};
// With zero expected notifications no tracker is kept, so no reply is awaited for this command.
if (_expectednotifications!=0) { 
_notificationtrackers.Add((Object)(_temp));
 };
// switchObjectToInt returns the position of the first constant equal to _command. The case numbers
// therefore follow the argument order, and the constants must be distinct. An unmatched value
// falls to the default.
switch (BA.switchObjectToInt(_command,_command_none,_command_settings,_command_graphdata,_command_numreadings,_command_logging,_command_battery,_command_firmware_ver,_command_memdump,_command_custombuf)) {
// The no-command and custom-buffer cases write nothing to the device and only reset the command
// state.
case 0:
_generalhelper._resetstate();
 break;
case 1:
_bletcp._write(_id,_custom_service,_rx_characteristic,"S A");
 break;
case 2:
// Stored graph data is emptied before new points are requested. The graph view is cleared only
// when that data was non-empty, and an uninitialized list is just initialized.
if (((b4j.example.b4xmainpage._logger_profile_type)_loggerprofiles.Get(_loggerindex)).GraphData.IsInitialized()) {
if (((b4j.example.b4xmainpage._logger_profile_type)_loggerprofiles.Get(_loggerindex)).GraphData.getSize()>0) {
_graphview.clearGraph();
((b4j.example.b4xmainpage._logger_profile_type)_loggerprofiles.Get(_loggerindex)).GraphData.Initialize();
 };
 }else {
((b4j.example.b4xmainpage._logger_profile_type)_loggerprofiles.Get(_loggerindex)).GraphData.Initialize();
 };
_bletcp._write(_id,_custom_service,_rx_characteristic,"G A "+BA.NumberToString(244));
 break;
case 3:
_bletcp._write(_id,_custom_service,_rx_characteristic,"N");
 break;
case 4:
_bletcp._write(_id,_custom_service,_rx_characteristic,"L");
 break;
case 5:
_bletcp._write(_id,_custom_service,_rx_characteristic,"B");
 break;
case 6:
_bletcp._write(_id,_custom_service,_rx_characteristic,"V");
 break;
case 7:
_bletcp._write(_id,_custom_service,_rx_characteristic,"A MD");
 break;
case 8:
_generalhelper._resetstate();
 break;
default:
_generalhelper._resetstate();
 break;
}
;
return "";
}
public float  _batterypercent(float _test) throws Exception{
float _oneplusperc = 0f;
float _oneminusperc = 0f;
float _oneplusvoltage = 0f;
float _oneminusvoltage = 0f;
float _result = 0f;
// The switch matches True against the conditions in order and takes the first that holds, so the
// thresholds must stay in descending voltage order. Each case sets the band's two voltage ends and
// the percentages at those ends.
switch (BA.switchObjectToInt(__c.True,_test>4.18,_test>4.15,_test>4.11,_test>4.08,_test>4.02,_test>3.98,_test>3.95,_test>3.91,_test>3.87,_test>3.85,_test>3.84,_test>3.82,_test>3.8,_test>3.79,_test>3.77,_test>3.75,_test>3.73,_test>3.71,_test>3.65,_test>3.61,_test<3.61)) {
// Above 4.18 V both ends are 100, so any higher voltage reads 100.
case 0:
_oneminusperc = (float) (100);
_oneplusperc = (float) (100);
_oneplusvoltage = (float) (4.18);
_oneminusvoltage = (float) (4.2);
 break;
case 1:
_oneminusperc = (float) (94.74);
_oneplusperc = (float) (100);
_oneplusvoltage = (float) (4.15);
_oneminusvoltage = (float) (4.18);
 break;
case 2:
_oneminusperc = (float) (89.47);
_oneplusperc = (float) (94.74);
_oneplusvoltage = (float) (4.11);
_oneminusvoltage = (float) (4.15);
 break;
case 3:
_oneminusperc = (float) (84.21);
_oneplusperc = (float) (89.47);
_oneplusvoltage = (float) (4.08);
_oneminusvoltage = (float) (4.11);
 break;
case 4:
_oneminusperc = (float) (78.95);
_oneplusperc = (float) (84.21);
_oneplusvoltage = (float) (4.02);
_oneminusvoltage = (float) (4.08);
 break;
case 5:
_oneminusperc = (float) (73.68);
_oneplusperc = (float) (78.95);
_oneplusvoltage = (float) (3.98);
_oneminusvoltage = (float) (4.02);
 break;
case 6:
_oneminusperc = (float) (68.42);
_oneplusperc = (float) (73.68);
_oneplusvoltage = (float) (3.95);
_oneminusvoltage = (float) (3.98);
 break;
case 7:
_oneminusperc = (float) (63.16);
_oneplusperc = (float) (68.42);
_oneplusvoltage = (float) (3.91);
_oneminusvoltage = (float) (3.95);
 break;
case 8:
_oneminusperc = (float) (57.89);
_oneplusperc = (float) (63.16);
_oneplusvoltage = (float) (3.87);
_oneminusvoltage = (float) (3.91);
 break;
case 9:
_oneminusperc = (float) (52.63);
_oneplusperc = (float) (57.89);
_oneplusvoltage = (float) (3.85);
_oneminusvoltage = (float) (3.87);
 break;
case 10:
_oneminusperc = (float) (47.37);
_oneplusperc = (float) (52.63);
_oneplusvoltage = (float) (3.84);
_oneminusvoltage = (float) (3.85);
 break;
case 11:
_oneminusperc = (float) (42.11);
_oneplusperc = (float) (47.37);
_oneplusvoltage = (float) (3.82);
_oneminusvoltage = (float) (3.84);
 break;
case 12:
_oneminusperc = (float) (36.84);
_oneplusperc = (float) (42.11);
_oneplusvoltage = (float) (3.8);
_oneminusvoltage = (float) (3.82);
 break;
case 13:
_oneminusperc = (float) (31.58);
_oneplusperc = (float) (36.84);
_oneplusvoltage = (float) (3.79);
_oneminusvoltage = (float) (3.8);
 break;
case 14:
_oneminusperc = (float) (26.31);
_oneplusperc = (float) (31.58);
_oneplusvoltage = (float) (3.77);
_oneminusvoltage = (float) (3.79);
 break;
case 15:
_oneminusperc = (float) (21.05);
_oneplusperc = (float) (26.31);
_oneplusvoltage = (float) (3.75);
_oneminusvoltage = (float) (3.77);
 break;
case 16:
_oneminusperc = (float) (15.79);
_oneplusperc = (float) (21.05);
_oneplusvoltage = (float) (3.73);
_oneminusvoltage = (float) (3.75);
 break;
case 17:
_oneminusperc = (float) (10.53);
_oneplusperc = (float) (15.79);
_oneplusvoltage = (float) (3.71);
_oneminusvoltage = (float) (3.73);
 break;
case 18:
_oneminusperc = (float) (5.26);
_oneplusperc = (float) (10.53);
_oneplusvoltage = (float) (3.65);
_oneminusvoltage = (float) (3.71);
 break;
case 19:
_oneminusperc = (float) (0);
_oneplusperc = (float) (5.26);
_oneplusvoltage = (float) (3.61);
_oneminusvoltage = (float) (3.65);
 break;
// Below 3.61 V both percentages are 0, so the result is 0 whatever the voltage.
case 20:
_oneminusperc = (float) (0);
_oneplusperc = (float) (0);
_oneplusvoltage = (float) (3.61);
_oneminusvoltage = (float) (3.65);
 break;
}
;
// Linear interpolation of the percentage inside the matching voltage band
_result = (float) (_oneminusperc+(double)((_oneplusperc-_oneminusperc)*(_test-_oneplusvoltage))/(_oneminusvoltage-_oneplusvoltage));
if (_result<0) { 
_result = (float) (0);};
return _result;
}
public String  _calibrate_back_button_click() throws Exception{
_clearcalibratelist();
_showpage(_actions_page);
return "";
}
public String  _calibrate_device_clv_itemclick(int _index,Object _value) throws Exception{
int _i = 0;
int _last = 0;
int _selectedindex = 0;
boolean _checked = false;
anywheresoftware.b4a.objects.B4XViewWrapper _panel = null;
_selectedindex = (int) (-1);
// Finds the currently selected row. If several were set, the last one wins.
_last = (int) (_deviceselected.getSize()-1);
{
final int step9 = 1;
final int limit9 = _last;
_i = (int) (0) ;
for (;_i <= limit9 ;_i = _i + step9 ) {
if (BA.ObjectToBoolean(_deviceselected.Get(_i))) { 
_selectedindex = _i;};
 }
};
// A different device was clicked: clear the previous selection first
if (_selectedindex!=_index) { 
_last = (int) (_deviceselected.getSize()-1);
{
final int step13 = 1;
final int limit13 = _last;
_i = (int) (0) ;
for (;_i <= limit13 ;_i = _i + step13 ) {
_deviceselected.Set(_i,(Object)(__c.False));
 }
};
 };
// Only the clicked row is toggled, so clicking the selected device again deselects it and at most
// one device stays selected.
_last = (int) (_deviceselected.getSize()-1);
{
final int step16 = 1;
final int limit16 = _last;
_i = (int) (0) ;
for (;_i <= limit16 ;_i = _i + step16 ) {
_checked = BA.ObjectToBoolean(_deviceselected.Get(_i));
if (_index==_i) { 
_deviceselected.Set(_i,(Object)(__c.Not(_checked)));
 };
 }
};
// Every row is rebuilt so its check mark matches _deviceselected. This relies on _deviceselected
// having at least as many entries as _loggerprofiles.
_last = (int) (_loggerprofiles.getSize()-1);
{
final int step26 = 1;
final int limit26 = _last;
_i = (int) (0) ;
for (;_i <= limit26 ;_i = _i + step26 ) {
_panel = _calibrate_device_clv._getpanel(_i);
_calibrate_device_clv._replaceat(_i,createProfilePanel((float) (_calibrate_device_clv._asview().getWidth()),_i,BA.ObjectToBoolean(_deviceselected.Get(_i)),__c.True,_device_stat_logging_status),(int) (_panel.getHeight()),"");
 }
};
return "";
}
public String  _calibrate_proceed_button_click() throws Exception{
int _i = 0;
int _last = 0;
int _selectedindex = 0;
int _channel = 0;
anywheresoftware.b4a.objects.collections.List _customcommands = null;
b4j.example.b4xmainpage._custom_command_type[] _commands = null;
_selectedindex = (int) (-1);
_last = (int) (_deviceselected.getSize()-1);
{
final int step9 = 1;
final int limit9 = _last;
_i = (int) (0) ;
for (;_i <= limit9 ;_i = _i + step9 ) {
if (BA.ObjectToBoolean(_deviceselected.Get(_i))) { 
_selectedindex = _i;};
 }
};
if (_selectedindex==-1) { 
_showmessage("Select one of the devices to calibrate.");
return "";
 };
if (__c.IsNumber(_calibrate_channel_textfield.getText())) { 
 }else {
_showmessage("Channel number incorrect.");
return "";
 };
// The text is parsed as a double and truncated, so "3.7" becomes channel 3. Only 0 to 7 pass.
_channel = (int) (Double.parseDouble(_calibrate_channel_textfield.getText()));
if (((_channel<0) || (_channel>7))) { 
_showmessage("Channel number out of range.");
return "";
 };
if (__c.IsNumber(_calibrate_zero_textfield.getText())) { 
 }else {
_showmessage("Enter a zero value.");
return "";
 };
if (__c.IsNumber(_calibrate_point_textfield.getText())) { 
 }else {
_showmessage("Enter a calibration point value.");
return "";
 };
if (__c.IsNumber(_calibrate_span_textfield.getText())) { 
 }else {
_showmessage("Enter a span value.");
return "";
 };
// Builds three commands for the selected device, each expecting one notification, queued as zero,
// calibration point, then span.
_customcommands = new anywheresoftware.b4a.objects.collections.List();
_customcommands.Initialize();
_commands = new b4j.example.b4xmainpage._custom_command_type[(int) (3)];
{
int d0 = _commands.length;
for (int i0 = 0;i0 < d0;i0++) {
_commands[i0] = new b4j.example.b4xmainpage._custom_command_type();
}
}
;
{
final int step44 = 1;
final int limit44 = (int) (2);
_i = (int) (0) ;
for (;_i <= limit44 ;_i = _i + step44 ) {
_commands[_i].Initialize();
_commands[_i].DeviceIndex = _selectedindex;
_commands[_i].ExpectedNotifications = (int) (1);
 }
};
// The field text is placed into the command exactly as entered.
_commands[(int) (0)].Command = "S S ZE "+BA.NumberToString(_channel)+" "+_calibrate_zero_textfield.getText();
_commands[(int) (1)].Command = "S S CA "+BA.NumberToString(_channel)+" "+_calibrate_point_textfield.getText();
_commands[(int) (2)].Command = "S S SA "+BA.NumberToString(_channel)+" "+_calibrate_span_textfield.getText();
_last = (int) (_commands.length-1);
{
final int step53 = 1;
final int limit53 = _last;
_i = (int) (0) ;
for (;_i <= limit53 ;_i = _i + step53 ) {
_customcommands.Add((Object)(_commands[_i]));
 }
};
// The new queue replaces any pending commands rather than adding to them.
_pendingcommands = _customcommands;
_sendnextcommand();
// Clearing also empties _deviceselected, so the next refresh starts with nothing selected.
_clearcalibratelist();
_showpage(_actions_page);
_targetpage = _actions_page;
return "";
}
public String  _refreshcalibratelist() throws Exception{
int _i = 0;
int _last = 0;
boolean _reset = false;
_reset = __c.False;
// A non-empty selection list is kept as is, so the previous choice survives a refresh unless the
// list was cleared.
if (_deviceselected.IsInitialized()) { 
if (_deviceselected.getSize()==0) { 
_reset = __c.True;
 };
 }else { 
_deviceselected.Initialize();
_reset = __c.True;
 };
// Start with no device selected
if (_reset) { 
_last = (int) (_loggerprofiles.getSize()-1);
{
final int step9 = 1;
final int limit9 = _last;
_i = (int) (0) ;
for (;_i <= limit9 ;_i = _i + step9 ) {
_deviceselected.Add((Object)(__c.False));
 }
};
 };
_calibrate_device_clv._clear();
_last = (int) (_loggerprofiles.getSize()-1);
{
final int step15 = 1;
final int limit15 = _last;
_i = (int) (0) ;
for (;_i <= limit15 ;_i = _i + step15 ) {
_calibrate_device_clv._add(createProfilePanel((float) (_calibrate_device_clv._asview().getWidth()),_i,BA.ObjectToBoolean(_deviceselected.Get(_i)),__c.True,_device_stat_logging_status),"");
 }
};
return "";
}
public String  _clearcalibratelist() throws Exception{
_calibrate_device_clv._clear();
_deviceselected.Clear();
return "";
}
/**
 * Holds the page, command, action and option constants, the view references for every page, and
 * the shared lists and helpers. Every field is assigned in _class_globals.
 */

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
		_filterindex = 0;
		_inputindex = 0;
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

/**
 * One queued device command: the logger index, the text to send and how many notifications it
 * expects back.
 */
public String  _clear_back_button_click() throws Exception{
// Leaving the page resets both toggles, so a later clear needs a fresh confirmation.
_clearswfenabled = __c.False;
_clearconfirmed = __c.False;
_showpage(_actions_page);
return "";
}
public String  _clear_confirm_switch_panel_mouseclicked(NodeWrapper.MouseEventWrapper _event) throws Exception{
_clear_confirm_switch_panel_pressevent();
return "";
}
public String  _clear_confirm_switch_panel_pressevent() throws Exception{
// Flips the flag and redraws the page so the toggle shows the new state.
_clearconfirmed = __c.Not(_clearconfirmed);
preparePage(_currentpage);
return "";
}
public String  _clear_proceed_button_click() throws Exception{
int _i = 0;
String _swf = "";
anywheresoftware.b4a.objects.collections.List _commands = null;
b4j.example.b4xmainpage._custom_command_type _dmsg_swf = null;
b4j.example.b4xmainpage._custom_command_type _custom_msg = null;
long _sysnowms = 0L;
double _unixnow = 0;
b4j.example.b4xmainpage._custom_command_type _dmsg_time = null;
b4j.example.b4xmainpage._custom_command_type _dmsg_clear = null;
if (__c.Not(__c.IsNumber(_clear_interval_textfield.getText()))) { 
_showmessage("Enter a positive number in the interval field.");
return "";
 };
// The interval has to lie within the range the loggers accept
if (!((int) Double.parseDouble(_clear_interval_textfield.getText())>=_loggersettings._min_interval /*int*/ 
 && (int) Double.parseDouble(_clear_interval_textfield.getText())<=_loggersettings._max_interval /*int*/ )) { 
_showmessage("Enter an interval between "+BA.NumberToString(_loggersettings._min_interval /*int*/ )+" and "+BA.NumberToString(_loggersettings._max_interval /*int*/ )+".");
return "";
 };
if (__c.Not(_clearconfirmed)) { 
_showmessage("Please confirm that you wish to clear all connected loggers.");
return "";
 };
_commands = new anywheresoftware.b4a.objects.collections.List();
_commands.Initialize();
// Per logger: set stop-when-full, set interval, set clock, then clear
{
final int step29 = 1;
final int limit29 = (int) (_loggerprofiles.getSize()-1);
_i = (int) (0) ;
// With no logger profiles the limit is -1 and the body never runs, so an empty command list is
// queued.
for (;(step29 > 0 && _i <= limit29) || (step29 < 0 && _i >= limit29) ;_i = ((int)(0 + _i + step29))  ) {
_swf = "0";
if (_clearswfenabled) { 
_swf = "1";};
_dmsg_swf = new b4j.example.b4xmainpage._custom_command_type();
_dmsg_swf.DeviceIndex = _i;
// Each command in this batch waits for exactly one notification from its device.
_dmsg_swf.ExpectedNotifications = (int) (1);
_dmsg_swf.Command = "S S "+_loggersettings._getsettingcode /*String*/ (_loggersettings._stop_full /*int*/ )+" "+_swf;
_commands.Add((Object)(_dmsg_swf));
_custom_msg = new b4j.example.b4xmainpage._custom_command_type();
_custom_msg.DeviceIndex = _i;
_custom_msg.ExpectedNotifications = (int) (1);
_custom_msg.Command = "S S "+_loggersettings._getsettingcode /*String*/ (_loggersettings._interval /*int*/ )+" "+_clear_interval_textfield.getText();
_commands.Add((Object)(_custom_msg));
// The clock is read once per logger, so each device gets the time its own commands were built.
_sysnowms = DateTime.getNow();
// Milliseconds become seconds with a fraction, e.g. 1234567 ms gives 1234.567.
_unixnow = (double) (_sysnowms/(double)1000);
_dmsg_time = new b4j.example.b4xmainpage._custom_command_type();
_dmsg_time.DeviceIndex = _i;
_dmsg_time.ExpectedNotifications = (int) (1);
// NumberFormat with one fraction digit turns 1234.567 into "1,234.6"; stripping the grouping
// commas sends "1234.6".
_dmsg_time.Command = "S S "+_loggersettings._getsettingcode /*String*/ (_loggersettings._seconds_1970 /*int*/ )+" "+__c.NumberFormat(_unixnow,(int) (1),(int) (1)).replace(",","");
_commands.Add((Object)(_dmsg_time));
_dmsg_clear = new b4j.example.b4xmainpage._custom_command_type();
_dmsg_clear.DeviceIndex = _i;
_dmsg_clear.ExpectedNotifications = (int) (1);
// The clear command is queued last for each logger, after stop-when-full, interval and clock are
// set.
_dmsg_clear.Command = "C";
_commands.Add((Object)(_dmsg_clear));
 }
};
// This replaces any pending list rather than appending to it.
_pendingcommands = _commands;
_sendnextcommand();
// A later clear needs a fresh confirmation.
_clearconfirmed = __c.False;
_showpage(_actions_page);
// The current page is set here after the page is shown.
_targetpage = _actions_page;
return "";
}
public String  _clear_swf_switch_panel_mouseclicked(NodeWrapper.MouseEventWrapper _event) throws Exception{
_clear_swf_switch_panel_pressevent();
return "";
}
public String  _clear_swf_switch_panel_pressevent() throws Exception{
_clearswfenabled = __c.Not(_clearswfenabled);
preparePage(_currentpage);
return "";
}
public String  _refreshclearpage() throws Exception{
_drawtoggle(_clear_swf_switch_panel,_clearswfenabled,"SWF");
_drawtoggle(_clear_confirm_switch_panel,_clearconfirmed,"Confirm");
// The list is emptied before rebuilding so rows are not duplicated.
_clear_device_clv._clear();
{
final int step4 = 1;
final int limit4 = (int) (_loggerprofiles.getSize()-1);
int _i = (int) (0) ;
for (;(step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4) ;_i = ((int)(0 + _i + step4))  ) {
_clear_device_clv._add(createProfilePanel((float) (_clear_device_clv._asview().getWidth()),_i,__c.False,__c.True,_device_stat_logging_status),"");
 }
};
return "";
}
public String  _cu_back_button_click() throws Exception{
_clearlists();
return "";
}
public String  _cu_channel_clv_itemclick(int _index,Object _value) throws Exception{
float _total_height = 0f;
float _old_height = 0f;
int _i = 0;
anywheresoftware.b4a.objects.collections.List _units = null;
float _item_width = 0f;
_total_height = (float) (_cu_channel_clv._getpanel(_index).getHeight());
// The clicked channel toggles; its row is rebuilt at its existing height.
_channelselected.Set(_index,__c.Not(BA.ObjectToBoolean(_channelselected.Get(_index))));
_cu_channel_clv._replaceat(_index,_createchannelitem(_index,BA.ObjectToBoolean(_channelselected.Get(_index))),(int) (_total_height),"");
// Deselect every other channel
{
final int step5 = 1;
final int limit5 = (int) (_cu_channel_clv._getsize()-1);
_i = (int) (0) ;
for (;(step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5) ;_i = ((int)(0 + _i + step5))  ) {
if (_i!=_index) { 
_old_height = (float) (_cu_channel_clv._getpanel(_index).getHeight());
_channelselected.Set(_i,__c.False);
_cu_channel_clv._replaceat(_i,_createchannelitem(_i,BA.ObjectToBoolean(_channelselected.Get(_i))),(int) (_old_height),"");
 };
 }
};
// A deselected channel leaves the unit list empty; a selected one lists its units with the saved
// unit highlighted.
if (!BA.ObjectToBoolean(_channelselected.Get(_index))) { 
_cu_unit_clv._clear();
 }else {
_units = _unitshelper._getunitsforchannel(_index);
_cu_unit_clv._clear();
{
final int step17 = 1;
final int limit17 = (int) (_units.getSize()-1);
_i = (int) (0) ;
for (;(step17 > 0 && _i <= limit17) || (step17 < 0 && _i >= limit17) ;_i = ((int)(0 + _i + step17))  ) {
_item_width = (float) (_cu_unit_clv._asview().getWidth());
_cu_unit_clv._add(_buildunitpanel((int) (BA.ObjectToNumber(_units.Get(_i))),((int)(BA.ObjectToNumber(_units.Get(_i))))==_getsavedunit(_index),_item_width),"");
 }
};
 };
return "";
}
public String  _cu_unit_clv_itemclick(int _index,Object _value) throws Exception{
int _i = 0;
int _index_channel = 0;
anywheresoftware.b4a.objects.collections.List _units = null;
// Stays -1 if no channel is selected.
_index_channel = (int) (-1);
// Find the selected channel and clear all selections
{
final int step4 = 1;
final int limit4 = (int) (_channelselected.getSize()-1);
_i = (int) (0) ;
// Every flag is cleared; the last selected index found is kept.
for (;(step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4) ;_i = ((int)(0 + _i + step4))  ) {
if (BA.ObjectToBoolean(_channelselected.Get(_i))) { 
_index_channel = _i;};
_channelselected.Set(_i,__c.False);
 }
};
_cu_unit_clv._clear();
_units = _unitshelper._getunitsforchannel(_index_channel);
// The clicked index is a position in this channel's unit list, mapped here to the unit value that
// is saved.
_saveunit(_index_channel,(int) (BA.ObjectToNumber(_units.Get(_index))));
_refreshchannellist();
return "";
}
public anywheresoftware.b4a.objects.B4XViewWrapper  _createchannelitem(int _index,boolean _forbackground) throws Exception{
return _createchannelitem2(_index,(float) (_cu_channel_clv._asview().getWidth()),_forbackground);
}
public anywheresoftware.b4a.objects.B4XViewWrapper  _createchannelitem2(int _index,float _width,boolean _forbackground) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
anywheresoftware.b4a.objects.B4XCanvas _cvs = null;
float _h = 0f;
float _padding = 0f;
int _bkgcolor = 0;
float _stroke_width = 0f;
float _txt_x = 0f;
float _y = 0f;
String _line1 = "";
int _clr = 0;
float _fontsize = 0f;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont _f = null;
anywheresoftware.b4a.objects.B4XCanvas.B4XRect _textmeasure = null;
String _line2 = "";
_p = _xui.CreatePanel(ba,"");
_cvs = new anywheresoftware.b4a.objects.B4XCanvas();
// Every channel item is a fixed 100 dip tall.
_h = (float) (__c.DipToCurrent((int) (100)));
_padding = (float) (__c.DipToCurrent((int) (10)));
_bkgcolor = _apptheme._getnamedcolor(_themename,_apptheme._primary_background_2);
_stroke_width = (float) (__c.DipToCurrent((int) (2)));
_p.SetLayoutAnimated((int) (0),(double) (0),(double) (0),_width,_h);
_cvs.Initialize(ba,_p);
drawRoundedPanel(_p,_cvs,_stroke_width,_padding,_bkgcolor,_forbackground);
_txt_x = (float) (__c.DipToCurrent((int) (20)));
_y = (float) (__c.DipToCurrent((int) (20)));
_line1 = _unitshelper._getunitname(_index,__c.False);
_clr = _apptheme._getnamedcolor(_themename,_apptheme._primary_text);
_fontsize = (float) (20);
_f = _generalhelper._createfont(_fontsize,__c.True);
_textmeasure = _cvs.MeasureText(_line1,_f);
// Shrink the font until the text fits the item width, or down to size 1
while (_textmeasure.getWidth()+_txt_x+_stroke_width>=_width && _fontsize>1) {
_fontsize = (float) (_fontsize-1);
_f = _generalhelper._createfont(_fontsize,__c.True);
_textmeasure = _cvs.MeasureText(_line1,_f);
 }
;
// The text is drawn one text height below the current top so it sits inside the item.
_cvs.DrawText(_line1,_txt_x,(float) (_y+_textmeasure.getHeight()),_f,_clr,BA.getEnumFromString(TextAlignment.class,"LEFT"));
// The second line starts 10 dip below the first.
_y = (float) (_y+_textmeasure.getHeight()+__c.DipToCurrent((int) (10)));
_line2 = "Currently "+_unitshelper._getunitdisplay(_getsavedunit(_index),__c.True);
_clr = _apptheme._getnamedcolor(_themename,_apptheme._secondary_text);
_fontsize = (float) (16);
_f = _generalhelper._createfont(_fontsize,__c.False);
_textmeasure = _cvs.MeasureText(_line2,_f);
while (_textmeasure.getWidth()+_txt_x+_stroke_width>=_width && _fontsize>1) {
_fontsize = (float) (_fontsize-1);
_f = _generalhelper._createfont(_fontsize,__c.False);
_textmeasure = _cvs.MeasureText(_line2,_f);
 }
;
_cvs.DrawText(_line2,_txt_x,(float) (_y+_textmeasure.getHeight()),_f,_clr,BA.getEnumFromString(TextAlignment.class,"LEFT"));
_cvs.Invalidate();
// The canvas is released once drawing is done; the returned panel carries the drawing.
_cvs.Release();
return _p;
}
	
	public B4XViewWrapper  _buildunitpanel(int _index,boolean _checked,float _w) throws Exception{
B4XViewWrapper _pnl = null;
B4XCanvas _cvs = null;
float _padding = 0f;
float _border = 0f;
float _spacing = 0f;
float _txtoff = 0f;
float _txty = 0f;
int _cardclr = 0;
String _ssstxt = "";
String _defaulttxt = "";
int _txtclrnm = 0;
int _txtclrss = 0;
float _fontsize = 0f;
B4XViewWrapper.B4XFont _f = null;
B4XCanvas.B4XRect _textsize = null;
_pnl = _xui.CreatePanel(ba,"");
_cvs = new B4XCanvas();
_padding = (float) (__c.DipToCurrent((int) (10)));
_cardclr = _apptheme._getnamedcolor(_themename,_apptheme._primary_background_2);
_border = (float) (__c.DipToCurrent((int) (2)));
_pnl.SetLayoutAnimated((int) (0),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (0)),_w,__c.DipToCurrent((int) (100)));
// The canvas is attached after the panel is sized, so it covers the full card width and 100dip
// height.
_cvs.Initialize(ba,_pnl);
drawRoundedPanel(_pnl,_cvs,_border,_padding,_cardclr,__c.False);
_spacing = (float) (__c.DipToCurrent((int) (10)));
_txtoff = (float) (__c.DipToCurrent((int) (20)));
_txty = (float) (__c.DipToCurrent((int) (20)));
_ssstxt = _unitshelper._getunitname(_index,__c.True);
_txtclrnm = _apptheme._getnamedcolor(_themename,_apptheme._primary_text);
_fontsize = 20f;
_f = _generalhelper._createfont(_fontsize,__c.True);
_textsize = _cvs.MeasureText(_ssstxt,_f);
// Shrink the font until the unit name fits inside the card, or down to size 1
while (_textsize.getWidth()+_txtoff+_border>=_w && _fontsize>1) {
_fontsize = _fontsize-1f;
_f = _generalhelper._createfont(_fontsize,__c.True);
_textsize = _cvs.MeasureText(_ssstxt,_f);
 }
;
_cvs.DrawText(_ssstxt,_txtoff,(float) (_txty+_textsize.getHeight()),_f,_txtclrnm,BA.getEnumFromString(TextAlignment.class,"LEFT"));
_txty = (float) (_txty+_textsize.getHeight()+_spacing);
if (_checked) { 
_defaulttxt = "(Default)";
 };
_txtclrss = _apptheme._getnamedcolor(_themename,_apptheme._secondary_text);
_f = _generalhelper._createfont((float) (14),__c.False);
// When the unit is not the default, the text is empty but is still measured and drawn.
_textsize = _cvs.MeasureText(_defaulttxt,_f);
_cvs.DrawText(_defaulttxt,_txtoff,(float) (_txty+_textsize.getHeight()),_f,_txtclrss,BA.getEnumFromString(TextAlignment.class,"LEFT"));
_txty = (float) (_txty+_textsize.getHeight()+_spacing);
_cvs.Invalidate();
_cvs.Release();
if (true) return _pnl;
return null;
}
public int  _getsavedunit(int _unitnum) throws Exception{
int _val = 0;
Map _tmp = null;
if (_prefshelper._haspref(_prefshelper._pref_units)) { 
_tmp = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(java.util.Map) _prefshelper._getprefmap(_prefshelper._pref_units));
_val = (int) (BA.ObjectToNumber(_tmp.Get(BA.NumberToString(_unitnum))));
 }else {
_val = _unitshelper._getunitvalue(_unitnum);
 };
if (true) return _val;
return 0;
}
public String  _refreshchannellist() throws Exception{
int _numchannels = 0;
int _z = 0;
B4XViewWrapper _cli = null;
B4XViewWrapper _panel = null;
boolean _clistview = false;
_numchannels = _unitshelper._getchannelcount();
// True while the list is still empty and has to be filled for the first time
_clistview = _cu_channel_clv._getsize()==0;
if (__c.Not(_channelselected.IsInitialized())) { 
_channelselected.Initialize();
 };
{
final int step8 = 1;
final int limit8 = (int) (_numchannels-1);
_z = (int) (0) ;
for (;_z <= limit8 ;_z = _z + step8 ) {
// On the first fill every channel starts unselected; on later passes the flag is read by index, so
// _channelselected must already hold one entry per channel.
_cli = _createchannelitem(_z,_clistview ? __c.False : BA.ObjectToBoolean(_channelselected.Get(_z)));
if (_clistview) { 
_channelselected.Add((Object)(__c.False));
_cu_channel_clv._add(_cli,"");
 }else {
_panel = _cu_channel_clv._getpanel(_z);
// Swapping in a rebuilt item keeps the old panel's height, so the list layout does not shift.
_cu_channel_clv._replaceat(_z,_cli,(int) (_panel.getHeight()),"");
 };
 }
};
return "";
}
public String  _saveunitstoprefs() throws Exception{
Map _tmp = null;
int _uc = 0;
int _z = 0;
_tmp = new Map();
_tmp.Initialize();
_uc = _unitshelper._getchannelcount();
{
final int step6 = 1;
final int limit6 = (int) (_uc-1);
_z = (int) (0) ;
for (;_z <= limit6 ;_z = _z + step6 ) {
// Keys are channel indexes as strings, "0" to count minus one.
_tmp.Put(BA.NumberToString(_z),(Object)(_unitshelper._getunitvalue(_z)));
 }
};
_prefshelper._setpref(_prefshelper._pref_units,(Object)(_tmp.getObject()));
return "";
}
public String  _clearlists() throws Exception{
// Clears the selection flags together with the channel list, so the next refresh sees size 0 and
// rebuilds both in step.
_channelselected.Clear();
_cu_channel_clv._clear();
_cu_unit_clv._clear();
_showpage(_app_settings_page);
return "";
}
public String  _saveunit(int _unitnum,int _unitvalue) throws Exception{
Map _tmp = null;
// Seeds the stored map with every channel's current value first, so the saved map always covers
// all channels before this one is overridden.
if (__c.Not(_prefshelper._haspref(_prefshelper._pref_units))) { 
_saveunitstoprefs();
 };
_tmp = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(java.util.Map) _prefshelper._getprefmap(_prefshelper._pref_units));
_tmp.Put(BA.NumberToString(_unitnum),(Object)(_unitvalue));
_prefshelper._setpref(_prefshelper._pref_units,(Object)(_tmp.getObject()));
_onunitsaved();
return "";
}
    /**
     * The switch in _drawactionicon matches these fields in this order, so they need distinct
     * values: a field equal to an earlier one can never reach its own case.
     */
// Draws the icon of the given action, centred at (cx + size, cy + size).
public String  _drawactionicon (anywheresoftware.b4a.objects.B4XCanvas _c,float _size,float _cx,float _cy,int _icolor,int _action) throws Exception{
anywheresoftware.b4a.objects.B4XCanvas.B4XRect _r = null;
anywheresoftware.b4a.objects.B4XCanvas.B4XRect _r2 = null;
anywheresoftware.b4a.objects.B4XCanvas.B4XRect _r3 = null;
anywheresoftware.b4a.objects.B4XCanvas.B4XPath _path = null;
anywheresoftware.b4a.objects.B4XCanvas.B4XPath _path1 = null;
anywheresoftware.b4a.objects.B4XCanvas.B4XPath _path2 = null;
anywheresoftware.b4a.objects.B4XCanvas.B4XPath _path3 = null;
anywheresoftware.b4a.objects.B4XCanvas.B4XPath _pe = null;
anywheresoftware.b4a.objects.B4XCanvas.B4XPath _pb = null;
float _ox = 0f;
float _oy = 0f;
int _i = 0;
int _side = 0;
int _pos = 0;
int _dash_count = 0;
int _start = 0;
float _radius = 0f;
float _stroke = 0f;
float _angle = 0f;
float _h = 0f;
float _w = 0f;
float _bar = 0f;
float _bar_x = 0f;
float _bar_y = 0f;
float _bw = 0f;
float _bh = 0f;
float _gap = 0f;
float _sw = 0f;
float _barh = 0f;
float _tl = 0f;
float _by = 0f;
float _ti = 0f;
float _tw = 0f;
float _step = 0f;
float _fn_r = 0f;
float _fn_stem = 0f;
float _fn_gap = 0f;
float _thickness = 0f;
float _tick = 0f;
float _gap2 = 0f;
float _tl2 = 0f;
float _fl_x = 0f;
float _fl_y = 0f;
float _pin_l = 0f;
float _sz = 0f;
float _rise = 0f;
float _ax = 0f;
float _ts = 0f;
float _th = 0f;
float _bot = 0f;
float _br = 0f;
float _cb = 0f;
float _tube_h = 0f;
float _tube_w = 0f;
float _tick_gap = 0f;
float _tick_w = 0f;
float _tick_h = 0f;
float _tick_x = 0f;
float _va = 0f;
float _tx = 0f;
float _ty = 0f;
float _fl_w = 0f;
float _fl_len = 0f;
float _fl_top = 0f;
float _head_h = 0f;
float _head_w = 0f;
float _cap_h = 0f;
float _fl_gap = 0f;
float _beam_gap = 0f;
float _beam_w = 0f;
float _beam_l = 0f;
float _beam_spread = 0f;
// These two lines are the only use of _size. cx, cy act as the top-left of a square of side
// 2*size, so cx=10 and size=20 give ox=30. Every shape below uses fixed dip sizes and does not
// scale with _size.
_ox = (float) (_cx+_size);
_oy = (float) (_cy+_size);
// The case number is the position of the first field equal to _action. A value matching no field
// falls to default, which draws nothing.
switch (BA.switchObjectToInt(_action,_action_clear,_action_active_channels,_action_power_off,_action_calibrate,_action_memory_size,_action_transmit_power,_action_process_signal,_action_thermocouple,_action_flashlight)) {
case 0: {
 // tilted eraser with a line beneath it
_r = new anywheresoftware.b4a.objects.B4XCanvas.B4XRect();
_radius = __c.DipToCurrent(3);
_stroke = __c.DipToCurrent(2);
_path = new anywheresoftware.b4a.objects.B4XCanvas.B4XPath();
_angle = (float) (45);
_h = __c.DipToCurrent(26);
_w = __c.DipToCurrent(16);
_r.Initialize((float) (_ox-_w/(double)2),(float) (_oy-_h/(double)2),(float) (_ox+_w/(double)2),(float) (_oy+_h/(double)2));
_path.InitializeRoundedRect(_r,_radius);
// Rotates 45 degrees about the icon centre, so this block turns as one piece.
_c.DrawPathRotated(_path,_icolor,__c.False,_stroke,_angle,_ox,_oy);
// This rect shares the top edge but ends 2 dip below centre, so the filled upper 15 of 26 dip sits
// inside the outline under the same rotation.
_r.Initialize((float) (_ox-_w/(double)2),(float) (_oy-_h/(double)2),(float) (_ox+_w/(double)2),_oy+__c.DipToCurrent(2));
_path.InitializeRoundedRect(_r,_radius);
_c.DrawPathRotated(_path,_icolor,__c.True,_stroke,_angle,_ox,_oy);
_bar = __c.DipToCurrent(16);
_bar_y = __c.DipToCurrent(17);
_bar_x = -__c.DipToCurrent(2);
// The line is not rotated. It stays level 17 dip below centre and runs from ox-10 to ox+6 dip.
_c.DrawLine((float) (_ox+_bar_x-_bar/(double)2),_oy+_bar_y,(float) (_ox+_bar_x+_bar/(double)2),_oy+_bar_y,_icolor,_stroke);
if (true) break;

}
case 1: {
 // box with three half-filled bars and ticks at both sides
_r = new anywheresoftware.b4a.objects.B4XCanvas.B4XRect();
_path = new anywheresoftware.b4a.objects.B4XCanvas.B4XPath();
_radius = __c.DipToCurrent(2);
_bw = __c.DipToCurrent(24);
_bh = __c.DipToCurrent(32);
_stroke = __c.DipToCurrent(2);
_r.Initialize((float) (_ox-_bw/(double)2),(float) (_oy-_bh/(double)2),(float) (_ox+_bw/(double)2),(float) (_oy+_bh/(double)2));
_path.InitializeRoundedRect(_r,_radius);
_c.DrawPath(_path,_icolor,__c.False,_stroke);
_r2 = new anywheresoftware.b4a.objects.B4XCanvas.B4XRect();
_path2 = new anywheresoftware.b4a.objects.B4XCanvas.B4XPath();
_gap = __c.DipToCurrent(2);
// 24 - 2*2 - 2*3 = 14 dip: the box width less both strokes and a 3 dip margin on each side.
_sw = (float) (_bw-_stroke*2-__c.DipToCurrent(3)*2);
_barh = __c.DipToCurrent(6);
_tl = __c.DipToCurrent(1);
_by = (float) (_oy-_barh/(double)2);
_ti = __c.DipToCurrent(6);
_tw = __c.DipToCurrent(2);
// Bar centres are 8 dip apart, so the ticks at oy-step and oy+step line up with the upper and
// lower bars.
_step = _barh+_gap;
 // middle bar
_r2.Initialize((float) (_ox-_sw/(double)2),_by,(float) (_ox+_sw/(double)2),_by+_barh);
_path2.InitializeRoundedRect(_r2,__c.DipToCurrent(0));
_c.DrawPath(_path2,_icolor,__c.False,_tl);
// Moving the right edge to the centre fills the left half. The next bars call Initialize on r2
// again because this edge has moved.
_r2.setRight(_ox);
_path2.InitializeRoundedRect(_r2,__c.DipToCurrent(0));
_c.DrawPath(_path2,_icolor,__c.True,_tl);
_c.DrawLine((float) (_ox-_bw/(double)2-_ti),_oy,(float) (_ox-_bw/(double)2),_oy,_icolor,_tw);
_c.DrawLine((float) (_ox+_bw/(double)2+_ti),_oy,(float) (_ox+_bw/(double)2),_oy,_icolor,_tw);
 // upper bar
_r2.Initialize((float) (_ox-_sw/(double)2),_by-_barh-_gap,(float) (_ox+_sw/(double)2),_by-_gap);
_path2.InitializeRoundedRect(_r2,__c.DipToCurrent(0));
_c.DrawPath(_path2,_icolor,__c.False,_tl);
// The upper and lower bars fill their right half; the middle bar fills its left half.
_r2.setLeft(_ox);
_path2.InitializeRoundedRect(_r2,__c.DipToCurrent(0));
_c.DrawPath(_path2,_icolor,__c.True,_tl);
_c.DrawLine((float) (_ox-_bw/(double)2-_ti),_oy-_step,(float) (_ox-_bw/(double)2),_oy-_step,_icolor,_tw);
_c.DrawLine((float) (_ox+_bw/(double)2+_ti),_oy-_step,(float) (_ox+_bw/(double)2),_oy-_step,_icolor,_tw);
 // lower bar
_r2.Initialize((float) (_ox-_sw/(double)2),_by+_barh+_gap,(float) (_ox+_sw/(double)2),_by+_barh+_gap+_barh);
_path2.InitializeRoundedRect(_r2,__c.DipToCurrent(0));
_c.DrawPath(_path2,_icolor,__c.False,_tl);
_r2.setLeft(_ox);
_path2.InitializeRoundedRect(_r2,__c.DipToCurrent(0));
_c.DrawPath(_path2,_icolor,__c.True,_tl);
_c.DrawLine((float) (_ox-_bw/(double)2-_ti),_oy+_step,(float) (_ox-_bw/(double)2),_oy+_step,_icolor,_tw);
_c.DrawLine((float) (_ox+_bw/(double)2+_ti),_oy+_step,(float) (_ox+_bw/(double)2),_oy+_step,_icolor,_tw);
if (true) break;

}
case 2: {
 // power symbol: open arc with a vertical stem
_fn_r = __c.DipToCurrent(12);
_fn_stem = __c.DipToCurrent(5);
_fn_gap = (float) (70);
// With fn_gap 70 the values passed are -55 and 290. 290 of 360 are covered, and the 70 left open
// are split evenly around -90.
_drawarc(_c,_ox,_oy,_fn_r,_fn_stem,(float) (_fn_gap/(double)2-90),360-_fn_gap,_icolor);
// The stem is 16 dip long, 4 dip past the 12 dip radius, and as wide as fn_stem.
_c.DrawLine(_ox,_oy-__c.DipToCurrent(16),_ox,_oy,_icolor,_fn_stem);
if (true) break;

}
case 3: {
 // crosshair with scale marks
_radius = __c.DipToCurrent(18);
_thickness = __c.DipToCurrent(2);
_tick = __c.DipToCurrent(1);
_gap2 = __c.DipToCurrent(5);
_c.DrawCircle(_ox,_oy,_radius,_icolor,__c.False,_thickness);
_c.DrawCircle(_ox,_oy,_gap2,_icolor,__c.False,_thickness);
_c.DrawLine(_ox-_radius,_oy,_ox-_gap2,_oy,_icolor,_tick);
_c.DrawLine(_ox+_radius,_oy,_ox+_gap2,_oy,_icolor,_tick);
_c.DrawLine(_ox,_oy-_radius,_ox,_oy-_gap2,_icolor,_tick);
_c.DrawLine(_ox,_oy+_radius,_ox,_oy+_gap2,_icolor,_tick);
_tw = __c.DipToCurrent(4);
_tl2 = __c.DipToCurrent(6);
// Scale marks sit at gap2+tw = 9 and gap2+2*tw = 13 dip from centre on each arm, inside the 18 dip
// ring.
_c.DrawLine(_ox-_gap2-_tw,(float) (_oy-_tl2/(double)2),_ox-_gap2-_tw,(float) (_oy+_tl2/(double)2),_icolor,_tick);
_c.DrawLine(_ox-_gap2-_tw*2,(float) (_oy-_tl2/(double)2),_ox-_gap2-_tw*2,(float) (_oy+_tl2/(double)2),_icolor,_tick);
_c.DrawLine(_ox+_gap2+_tw,(float) (_oy-_tl2/(double)2),_ox+_gap2+_tw,(float) (_oy+_tl2/(double)2),_icolor,_tick);
_c.DrawLine(_ox+_gap2+_tw*2,(float) (_oy-_tl2/(double)2),_ox+_gap2+_tw*2,(float) (_oy+_tl2/(double)2),_icolor,_tick);
_c.DrawLine((float) (_ox-_tl2/(double)2),_oy-_gap2-_tw,(float) (_ox+_tl2/(double)2),_oy-_gap2-_tw,_icolor,_tick);
_c.DrawLine((float) (_ox-_tl2/(double)2),_oy-_gap2-_tw*2,(float) (_ox+_tl2/(double)2),_oy-_gap2-_tw*2,_icolor,_tick);
_c.DrawLine((float) (_ox-_tl2/(double)2),_oy+_gap2+_tw,(float) (_ox+_tl2/(double)2),_oy+_gap2+_tw,_icolor,_tick);
_c.DrawLine((float) (_ox-_tl2/(double)2),_oy+_gap2+_tw*2,(float) (_ox+_tl2/(double)2),_oy+_gap2+_tw*2,_icolor,_tick);
if (true) break;

}
case 4: {
 // chip with pins along its top and bottom edges
_fl_x = __c.DipToCurrent(32);
_fl_y = __c.DipToCurrent(18);
_r = new anywheresoftware.b4a.objects.B4XCanvas.B4XRect();
_path = new anywheresoftware.b4a.objects.B4XCanvas.B4XPath();
_r.Initialize((float) (_ox-_fl_x/(double)2),(float) (_oy-_fl_y/(double)2),(float) (_ox+_fl_x/(double)2),(float) (_oy+_fl_y/(double)2));
_path.InitializeRoundedRect(_r,__c.DipToCurrent(0));
_c.DrawPath(_path,_icolor,__c.False,__c.DipToCurrent(2));
// pos runs from -3 to 3. The x offset -pos*(gap+sz) = -pos*4 dip places seven pins from ox-12 to
// ox+12 dip, centred on the chip.
_dash_count = (int) (7);
_start = (int) (-3);
_gap = __c.DipToCurrent(2);
_r2 = new anywheresoftware.b4a.objects.B4XCanvas.B4XRect();
_path2 = new anywheresoftware.b4a.objects.B4XCanvas.B4XPath();
_pin_l = __c.DipToCurrent(4);
_sz = __c.DipToCurrent(2);
{
final int step1 = 1;
final int limit1 = (int) (1);
for (_side = (int) (0); (step1 > 0 && _side <= limit1) || (step1 < 0 && _side >= limit1) ; _side = ((int)(0 + _side + step1)) ) {
{
final int step2 = 1;
final int limit2 = (int) (_dash_count-1);
for (_i = (int) (0); (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ; _i = ((int)(0 + _i + step2)) ) {
_pos = (int) (_i+_start);
_r2.Initialize((float) (_ox-_sz/(double)2-_pos*(_gap+_sz)),(float) (_oy-_fl_y/(double)2-_pin_l),(float) (_ox+_sz/(double)2-_pos*(_gap+_sz)),(float) (_oy-_fl_y/(double)2));
 // the second pass moves the pin below the chip
if (_side==1) {
// r2 is initialized afresh on every pass, so the 22 dip shift (fl_y+pin_l) does not add up. It
// moves a pin from oy-13..oy-9 to oy+9..oy+13.
_r2.setTop((float) (_r2.getTop()+_fl_y+_pin_l));
_r2.setBottom((float) (_r2.getBottom()+_fl_y+_pin_l));
}
_path2.InitializeRoundedRect(_r2,__c.DipToCurrent(0));
_c.DrawPath(_path2,_icolor,__c.True,__c.DipToCurrent(1));
 }
};
 }
};
if (true) break;

}
case 5: {
 // four rising signal bars
_stroke = __c.DipToCurrent(2);
_bw = __c.DipToCurrent(6);
_bh = __c.DipToCurrent(10);
_rise = __c.DipToCurrent(5);
_tl = __c.DipToCurrent(1);
_by = _oy+__c.DipToCurrent(12);
_ax = _ox-__c.DipToCurrent(14);
_r = new anywheresoftware.b4a.objects.B4XCanvas.B4XRect();
_path = new anywheresoftware.b4a.objects.B4XCanvas.B4XPath();
_r.Initialize(_ax,_by-_bh,_ax+_bw,_by);
{
final int step3 = 1;
final int limit3 = (int) (3);
for (_i = (int) (0); (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ; _i = ((int)(0 + _i + step3)) ) {
_path.InitializeRoundedRect(_r,__c.DipToCurrent(0));
_c.DrawPath(_path,_icolor,__c.False,_stroke);
// All bars share the bottom at oy+12. Each pass moves right by bw+tl = 7 dip and lifts the top by
// 5 dip, giving heights 10, 15, 20 and 25. The move after the fourth bar is never drawn.
_r.setLeft((float) (_r.getLeft()+_bw+_tl));
_r.setRight((float) (_r.getRight()+_bw+_tl));
_r.setTop((float) (_r.getTop()-_rise));
 }
};
if (true) break;

}
case 6: {
 // triangle with a lightning bolt inside
_ts = __c.DipToCurrent(34);
_th = (float) (1.73205*_ts/(double)2);
// Centres the triangle vertically on oy, then lifts it by 4 dip.
_bot = (float) (_oy+_th/(double)2-__c.DipToCurrent(4));
_pe = new anywheresoftware.b4a.objects.B4XCanvas.B4XPath();
_stroke = __c.DipToCurrent(2);
_pe.Initialize((float) (_ox-_ts/(double)2),_bot);
_pe.LineTo(_ox,_bot-_th);
_pe.LineTo((float) (_ox+_ts/(double)2),_bot);
// Returns to the first corner so the outline is closed.
_pe.LineTo((float) (_ox-_ts/(double)2),_bot);
_c.DrawPath(_pe,_icolor,__c.False,_stroke);
_pb = new anywheresoftware.b4a.objects.B4XCanvas.B4XPath();
_pb.Initialize(_ox,_oy-__c.DipToCurrent(9));
_pb.LineTo(_ox-__c.DipToCurrent(5),_oy+__c.DipToCurrent(1));
_pb.LineTo(_ox,_oy+__c.DipToCurrent(1));
_pb.LineTo(_ox-__c.DipToCurrent(2),_oy+__c.DipToCurrent(7));
_pb.LineTo(_ox,_oy+__c.DipToCurrent(7));
_pb.LineTo(_ox+__c.DipToCurrent(5),_oy-__c.DipToCurrent(2));
_pb.LineTo(_ox,_oy-__c.DipToCurrent(2));
_pb.LineTo(_ox+__c.DipToCurrent(1),_oy-__c.DipToCurrent(9));
_c.DrawPath(_pb,_icolor,__c.True,__c.DipToCurrent(1));
if (true) break;

}
case 7: {
 // thermometer with scale ticks on its left
_br = __c.DipToCurrent(7);
_cb = __c.DipToCurrent(11);
_c.DrawCircle(_ox,_oy+_cb,_br,_icolor,__c.True,__c.DipToCurrent(1));
_tube_h = __c.DipToCurrent(15);
_tube_w = __c.DipToCurrent(8);
_c.DrawLine(_ox,_oy+_cb,_ox,_oy-_tube_h,_icolor,_tube_w);
_c.DrawCircle(_ox,_oy-_tube_h,(float) (_tube_w/(double)2),_icolor,__c.True,__c.DipToCurrent(1));
_tick_gap = __c.DipToCurrent(3);
_tick_w = __c.DipToCurrent(2);
_tick_h = __c.DipToCurrent(2);
_tick_x = __c.DipToCurrent(5);
_va = __c.DipToCurrent(12);
_tx = (float) (_ox-_tube_w/(double)2-_tick_gap);
{
final int step4 = 1;
final int limit4 = (int) (3);
for (_i = (int) (0); (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4) ; _i = ((int)(0 + _i + step4)) ) {
// Ticks sit at oy-12, -8, -4 and 0 dip. Each runs 5 dip left from tx = ox-7 dip.
_ty = _oy-_va+_i*(_tick_h+_tick_w);
_c.DrawLine(_tx-_tick_x,_ty,_tx,_ty,_icolor,_tick_w);
 }
};
if (true) break;

}
case 8: {
 // tilted flashlight with three beams
_fl_w = __c.DipToCurrent(6);
_fl_len = __c.DipToCurrent(12);
_fl_top = _oy+__c.DipToCurrent(1);
_r = new anywheresoftware.b4a.objects.B4XCanvas.B4XRect();
_path = new anywheresoftware.b4a.objects.B4XCanvas.B4XPath();
_path1 = new anywheresoftware.b4a.objects.B4XCanvas.B4XPath();
_head_h = __c.DipToCurrent(8);
_head_w = __c.DipToCurrent(12);
_cap_h = __c.DipToCurrent(3);
_r2 = new anywheresoftware.b4a.objects.B4XCanvas.B4XRect();
_path2 = new anywheresoftware.b4a.objects.B4XCanvas.B4XPath();
_fl_gap = __c.DipToCurrent(1);
_angle = (float) (35);
_r.Initialize((float) (_ox-_fl_w/(double)2),_fl_top,(float) (_ox+_fl_w/(double)2),_fl_top+_fl_len);
_path.InitializeRoundedRect(_r,__c.DipToCurrent(0));
// Every part of the flashlight uses the same pivot (ox, oy) and angle, so the pieces stay joined
// after rotation.
_c.DrawPathRotated(_path,_icolor,__c.True,__c.DipToCurrent(1),_angle,_ox,_oy);
_path1.Initialize((float) (_ox-_fl_w/(double)2),_fl_top-_fl_gap);
_path1.LineTo((float) (_ox-_head_w/(double)2),_fl_top-_fl_gap-_head_h);
_path1.LineTo((float) (_ox+_head_w/(double)2),_fl_top-_fl_gap-_head_h);
_path1.LineTo((float) (_ox+_fl_w/(double)2),_fl_top-_fl_gap);
_c.DrawPathRotated(_path1,_icolor,__c.True,__c.DipToCurrent(1),_angle,_ox,_oy);
// The cap runs from oy-12 to oy-9 dip, just above the head, which spans oy-8 to oy.
_r2.Initialize((float) (_ox-_head_w/(double)2),_fl_top-_head_h-_fl_gap*2-_cap_h,(float) (_ox+_head_w/(double)2),_fl_top-_head_h-_fl_gap*2);
_path2.InitializeRoundedRect(_r2,__c.DipToCurrent(0));
_c.DrawPathRotated(_path2,_icolor,__c.True,__c.DipToCurrent(1),_angle,_ox,_oy);
_r3 = new anywheresoftware.b4a.objects.B4XCanvas.B4XRect();
_path3 = new anywheresoftware.b4a.objects.B4XCanvas.B4XPath();
_beam_gap = __c.DipToCurrent(3);
_beam_w = __c.DipToCurrent(2);
_beam_l = __c.DipToCurrent(6);
_beam_spread = (float) (26);
// The beam is placed from r2's top, so moving the cap also moves the beams. One beam rect, rotated
// to 35, 61 and 9 degrees, fans out about the icon centre.
_r3.Initialize((float) (_ox-_beam_w/(double)2),_r2.getTop()-_beam_gap-_beam_l,(float) (_ox+_beam_w/(double)2),_r2.getTop()-_beam_gap);
_path3.InitializeRoundedRect(_r3,__c.DipToCurrent(0));
_c.DrawPathRotated(_path3,_icolor,__c.True,__c.DipToCurrent(2),_angle,_ox,_oy);
_c.DrawPathRotated(_path3,_icolor,__c.True,__c.DipToCurrent(2),_angle+_beam_spread,_ox,_oy);
_c.DrawPathRotated(_path3,_icolor,__c.True,__c.DipToCurrent(2),_angle-_beam_spread,_ox,_oy);
if (true) break;

}
default: {
if (true) break;

}
}
;
// This runs for every action, including one that matched no case.
_c.Invalidate();
return "";
}
/**
 * Main page of the app. It swaps whole layouts into rootPanel by page number and tracks device
 * notifications so it can show loading progress before moving on.
 */


/**
 * Pointer state for the graph panels. Hovering and HoverX/HoverY remember where the pointer last
 * was, and Clicked and LastX/LastY track an active drag.
 */
/**
 * Progress of one device command. ExpectedNotifications minus MultipleNotifyCount is the number of
 * notifications still outstanding, for example 10 - 4 = 6.
 */
public static class ResumableSub_Graph_Title_Panel_MouseClicked extends BA.ResumableSub {
public ResumableSub_Graph_Title_Panel_MouseClicked(b4j.example.b4xmainpage parent,NodeWrapper.MouseEventWrapper _eventdata) {
this.parent = parent;
this._eventdata = _eventdata;
}
b4j.example.b4xmainpage parent;
NodeWrapper.MouseEventWrapper _eventdata;
int _k = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        // State machine: 0 starts the wait and returns, 2 runs when the wait finishes, 1 ends the
        // loop, and -1 means already finished.
        while (true) {
switch (state) {
case -1:
return;

case 0:
this.state = 1;
 // Runs the title panel press handler and resumes once it completes.
parent.__c.WaitFor("complete", ba, this, parent._graph_title_panel_pressevent());
this.state = 2;
return;
case 2:
this.state = 1;
// The value passed back by the finished press handler.
_k = (Integer) result[0];
;
 if (true) break;

case 1:
this.state = -1;
;
 if (true) break;

            }
        }
    }
}
public String  _graph_right_panel_mousedragged (NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
float _zoom_amount = 0f;
// Zooms only while a primary-button drag started in mousepressed is still active.
if (_graph_drag_state.Clicked==anywheresoftware.b4a.keywords.Common.True) { 
 // Vertical drag distance sets the zoom amount, centered on the main panel.
_zoom_amount = (float) ((_eventdata.getY()-_graph_drag_state.LastY)*-1.0);
_graphview.zoomAt(_zoom_amount,_graph_main_panel.getWidth()/(double)2);
// Storing the current position makes the next drag event zoom only by the distance moved since
// this one.
_graph_drag_state.LastX = _eventdata.getX();
_graph_drag_state.LastY = _eventdata.getY();
 };
return "";
}
public String  _graph_right_panel_mouseentered (NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
_graph_drag_state.Hovering = anywheresoftware.b4a.keywords.Common.True;
_graph_drag_state.HoverX = _eventdata.getX();
_graph_drag_state.HoverY = _eventdata.getY();
return "";
}
public String  _graph_right_panel_mouseexited (NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
_graph_drag_state.Hovering = anywheresoftware.b4a.keywords.Common.False;
_graph_drag_state.HoverX = _eventdata.getX();
_graph_drag_state.HoverY = _eventdata.getY();
return "";
}
public String  _graph_right_panel_mousemoved (NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
if (_graph_drag_state.Hovering==anywheresoftware.b4a.keywords.Common.True) { 
_graph_drag_state.HoverX = _eventdata.getX();
_graph_drag_state.HoverY = _eventdata.getY();
 };
return "";
}
public String  _graph_right_panel_mousepressed (NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
// Only the primary button starts a drag.
if (_eventdata.getPrimaryButtonPressed()==anywheresoftware.b4a.keywords.Common.True) { 
_graph_drag_state.Clicked = anywheresoftware.b4a.keywords.Common.True;
_graph_drag_state.InitX = _eventdata.getX();
_graph_drag_state.InitY = _eventdata.getY();
_graph_drag_state.LastX = _eventdata.getX();
_graph_drag_state.LastY = _eventdata.getY();
 };
return "";
}
public String  _graph_right_panel_mousereleased (NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
float _zoom_amount = 0f;
// Handles the release only once the primary button is fully up.
if (anywheresoftware.b4a.keywords.Common.Not(_eventdata.getPrimaryButtonDown())) { 
if (_graph_drag_state.Clicked==anywheresoftware.b4a.keywords.Common.True) { 
_zoom_amount = (float) ((_eventdata.getY()-_graph_drag_state.LastY)*-1.0);
_graphview.zoomAt(_zoom_amount,_graph_main_panel.getWidth()/(double)2);
_graph_drag_state.Clicked = anywheresoftware.b4a.keywords.Common.False;
_graph_drag_state.InitX = _eventdata.getX();
_graph_drag_state.InitY = _eventdata.getY();
_graph_drag_state.LastX = _eventdata.getX();
_graph_drag_state.LastY = _eventdata.getY();
 };
 };
return "";
}
// The pointer over the plot is kept in graphMouse, where the wheel zoom reads it.
public String  _graph_main_panel_mousemoved (NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
_graphmouse.Hovering = true;
_graphmouse.HoverX = _eventdata.getX();
_graphmouse.HoverY = _eventdata.getY();
return "";
}
public String  _graph_main_panel_mouseexited (NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
_graphmouse.Hovering = false;
return "";
}
// Pausing keeps realtime data from resetting the zoom; the button shows the state.
public String  _graph_pause_button_click() throws Exception{
_graphpaused = __c.Not(_graphpaused);
_updatepausebuttontext();
return "";
}
public void  _graph_save_button_click () throws Exception{
ResumableSub_Graph_Save_Button_Click rsub = new ResumableSub_Graph_Save_Button_Click(this);
rsub.resume(ba, null);
}
public Object  _graph_scroll_event (String _eventname,Object[] _args) throws Exception{
anywheresoftware.b4j.object.JavaObject _event = null;
double _deltay = 0;
double _scrollamount = 0;
_event = new anywheresoftware.b4j.object.JavaObject();
_event = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _args[(int) (0)]);
// Only the sign of deltaY is used, so every scroll tick zooms by the same 40 whatever the wheel
// speed.
_deltay = (double)(BA.ObjectToNumber(_event.RunMethod("getDeltaY",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
 // Fixed zoom step in the scroll direction.
_scrollamount = (_deltay>=0 ? 1.0 : -1.0)*40.0;
// Scrolling zooms only while the pointer is over the panel, and centres on the last hover x.
if (_graphmouse.Hovering==anywheresoftware.b4a.keywords.Common.True) { 
_graphview.zoomAt((float) (_scrollamount),_graphmouse.HoverX);
 };
return anywheresoftware.b4a.keywords.Common.Null;
}
public void  _graph_title_panel_mouseclicked (NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
ResumableSub_Graph_Title_Panel_MouseClicked rsub = new ResumableSub_Graph_Title_Panel_MouseClicked(this,_eventdata);
rsub.resume(ba, null);
}
public Common.ResumableSubWrapper  _graph_title_panel_pressevent() throws Exception{
ResumableSub_Graph_Title_Panel_PressEvent rsub = new ResumableSub_Graph_Title_Panel_PressEvent(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public String  _setupgraph() throws Exception{
// The panels passed to initLayout belong to the graph layout, so they exist only after that page
// is shown.
if (_currentpage!=_graph_page) { 
anywheresoftware.b4a.keywords.Common.LogImpl("45570562","Attemped to initialize graph class without loading the page",0);
if (true) return "";
 };
// Prefs are set before initLayout so the layout is built with the saved settings.
_graphview.setPrefs(_prefshelper);
_updatepausebuttontext();
_graphview.initLayout(_themename,_graph_title_panel,_graph_left_panel,_graph_main_panel,_graph_right_panel,_graph_bottom_panel);
return "";
}
public String  _updatepausebuttontext() throws Exception{
// When paused the button offers ">" to resume; when running it offers "||" to pause.
if (_graphpaused==anywheresoftware.b4a.keywords.Common.True) { 
_graph_pause_button.setText(">");
 }else {
_graph_pause_button.setText("||");
 };
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
public String  _loading_cancel_button_click() throws Exception{
// Replies still awaited are dropped, so they don't bring the loading page or its target back.
_notificationtrackers.Clear();
_showpage(_scan_page);
return "";
}
/**
 * Moves to the page queued in currentPage once every tracker has received all its expected
 * notifications. An empty tracker list sums to 0 and advances at once.
 */
public String  _advancewhennotificationsdone() throws Exception{
int _i = 0;
anywheresoftware.b4a.BA.IterableList group1;
int index1;
int groupLen1;
int _total_exp_remaining = 0;
b4j.example.b4xmainpage._notification_tracker_type _notif_tracker = null;
_total_exp_remaining = (int) (0);
group1 = _notificationtrackers;
index1 = 0;
groupLen1 = group1.getSize();
while (index1 < groupLen1) {
_notif_tracker = (b4j.example.b4xmainpage._notification_tracker_type)(group1.Get(index1));
index1++;
_total_exp_remaining = (int) (_total_exp_remaining+(_notif_tracker.ExpectedNotifications-_notif_tracker.MultipleNotifyCount));
 }
;
if (_total_exp_remaining==0) { 
// The page is shown before currentPage is reset, so the queued target is used before it is
// cleared. Showing _none_page does nothing.
_showpage(_targetpage);
_targetpage = _none_page;
 };
return "";
}
public String  _updateloadingprogress() throws Exception{
int _total = 0;
int _loaded = 0;
int _i = 0;
anywheresoftware.b4a.BA.IterableList group5;
int index5;
int groupLen5;
int _total_remaining = 0;
b4j.example.b4xmainpage._notification_tracker_type _notif_tracker = null;
anywheresoftware.b4a.BA.IterableList group12;
int index12;
int groupLen12;
b4j.example.b4xmainpage._notification_tracker_type _notif_tracker2 = null;
_total_remaining = (int) (0);
group5 = _notificationtrackers;
index5 = 0;
groupLen5 = group5.getSize();
while (index5 < groupLen5) {
_notif_tracker = (b4j.example.b4xmainpage._notification_tracker_type)(group5.Get(index5));
index5++;
_total_remaining = (int) (_total_remaining+(_notif_tracker.ExpectedNotifications-_notif_tracker.MultipleNotifyCount));
 }
;
// Switches to the loading page only while work is outstanding, and never pulls the user away from
// the realtime numbers page.
if (_currentpage!=_loading_page && _currentpage!=_realtime_numbers_page && _lastpage!=_realtime_numbers_page && _total_remaining>0) { 
_showpage(_loading_page);
 };
_total = (int) (0);
_loaded = (int) (0);
group12 = _notificationtrackers;
index12 = 0;
groupLen12 = group12.getSize();
while (index12 < groupLen12) {
_notif_tracker2 = (b4j.example.b4xmainpage._notification_tracker_type)(group12.Get(index12));
index12++;
_total = (int) (_total+_notif_tracker2.ExpectedNotifications);
_loaded = (int) (_loaded+_notif_tracker2.MultipleNotifyCount);
 }
;
// Percentage of all expected notifications received. For example, trackers expecting 10 and 5 with
// 4 and 2 received give 6/15 = 40%.
_loadingprogress = (float) ((((double)(_loaded)/_total)*100.0));
// The int cast truncates, so 66.7 shows as "66%".
_loading_percentage_label.setText(BA.NumberToString((int) (_loadingprogress))+"%");
_drawprogressbar(_loadingprogress,_loading_progress_panel);
return "";
}
public String  _showpage(int _pagenum) throws Exception{
// _none_page means "no page" and leaves the current layout in place.
if (_pagenum==_none_page) { 
if (true) return "";
 };
// currentPage3 always holds the page currently loaded. layoutFiles is indexed by page number.
_currentpage = _pagenum;
_rootpanel.RemoveAllViews();
_rootpanel.LoadLayout(_layoutfiles[_pagenum],ba);
// The theme has to be applied after LoadLayout because the old views were just removed.
_applytheme();
preparePage(_pagenum);
return "";
}
public String  _loadprefs() throws Exception{
String _folder_path = "";
String _file_path = "";
String _text = "";
_folder_path = _getstoragedir(anywheresoftware.b4a.keywords.Common.True);
// If no prefs file exists, prefsHelper keeps whatever it already held.
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(_folder_path,_pref_file_name))) { 
if (true) return "";
 };
_text = anywheresoftware.b4a.keywords.Common.File.ReadString(_folder_path,_pref_file_name);
_prefshelper.loadText(_text);
return "";
}
public String  _look_back_button_click() throws Exception{
_showpage(_app_settings_page);
return "";
}
public String  _look_palette_clv_itemclick(int _index,Object _value) throws Exception{
_setthemename(_apptheme._getpalettename(_index));
// Reads the name back after saving, so themeName matches the stored preference.
_themename = _getthemename();
_refreshpalette();
return "";
}
public String  _refreshpalette() throws Exception{
_applytheme();
_apptheme._refreshpalettelist(_themename,_look_palette_clv);
return "";
}
public String  _setthemename(String _themename) throws Exception{
_prefshelper.putString(_prefshelper._pref_theme_name,_themename);
_savepreffile();
return "";
}
public void  _manager_allconnected(String[] _ids) throws Exception{
ResumableSub_Manager_AllConnected rsub = new ResumableSub_Manager_AllConnected(this,_ids);
rsub.resume(ba, null);
}
public String  _manager_alldisconnected() throws Exception{
// Clearing only happens on lists that have been initialized.
if (_notificationtrackers.IsInitialized()) { 
_notificationtrackers.Clear();
 };
if (_loggerprofiles.IsInitialized()) { 
_loggerprofiles.Clear();
 };
anywheresoftware.b4a.keywords.Common.LogImpl("43670020","All devices were disconnected",0);
// The page and poll state are reset, and the warning shown, only if the scan page is not already
// open. The status refresh below always runs.
if (_currentpage!=_scan_page) { 
_showpage(_scan_page);
_lastpage = _none_page;
_previouspage = _none_page;
_polltimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_showmessage("Warning: all devices were disconnected. Check TX power and proximity.");
 };
_refreshall();
return "";
}
public void  _manager_bledisabled() throws Exception{
ResumableSub_Manager_BLEDisabled rsub = new ResumableSub_Manager_BLEDisabled(this);
rsub.resume(ba, null);
}
public void  _msgbox_result(int _result) throws Exception{
 // Intentionally empty.
}
/**
 * Main page that handles scan results, device selection and notifications from loggers. Each
 * logger has a profile and at most one active notification tracker, both found by id.
 */

    /**
     * Values collected from one logger. AllSettings is filled in the order the settings
     * notifications arrive.
     */
	/**
	 * One queued command for the device at DeviceIndex. ExpectedNotifications counts down as
	 * replies arrive.
	 */
	/**
	 * Notification progress for one logger id. MultipleNotifyCount counts replies to Command, and
	 * the tracker finishes when it equals ExpectedNotifications.
	 */

/**
 * Each reply is handled under the current command of the id's tracker. Settings, reading count,
 * logging flag, battery and firmware are requested one after another, and the current page is
 * refreshed only after the firmware version arrives.
 */
public String  _manager_dataavailable(String _id,Map _data) throws Exception{
    int _trackerindex = _findtrackerindex(_id);
    if (_trackerindex == -1) {
        // Data for an id without a tracker is dropped, and its profile is left unchanged.
        Common.LogImpl("43538965","Error: notifying index not found.",0);
        return "";
    }
    _notification_tracker_type _tracker = (_notification_tracker_type) _notificationtrackers.Get(_trackerindex);
    int _profileindex = _findloggerindex(_id);
    if (_profileindex == -1) {
        Common.LogImpl("43538971","Error: profile index not found.",0);
        return "";
    }
    _logger_profile_type _profile = (_logger_profile_type) _loggerprofiles.Get(_profileindex);
    final BA.IterableList _keylist = _data.Keys();
    final int _keycount = _keylist.getSize();
    for (int _index = 0; _index < _keycount; _index++) {
        String _k = BA.ObjectToString(_keylist.Get(_index));
        // Every value in the map must be a byte array, or this cast throws.
        byte[] _b = (byte[]) (_data.Get((Object)(_k)));
        _updateloadingprogress();
        if (_k.equals(_tx_characteristic)) {
            String _text = Common.BytesToString(_b,0,_b.length,"UTF-8");
            if (_tracker.Command==_command_settings) {
                // The number of notifications received so far selects the next setting, so
                // settings must arrive in the same order as the settings list.
                loggersettings._setting_and_index_type _itemsetting = _loggersettings._getsettingandindex(_tracker.MultipleNotifyCount);
                Object _settingval = _loggersettings._parsesettingvalue(_itemsetting.Setting,_text);
                _profile.AllSettings.Add(_settingval);
                _tracker.MultipleNotifyCount = (int) (_tracker.MultipleNotifyCount+1);
                if (_tracker.MultipleNotifyCount==_tracker.ExpectedNotifications) {
                    // The count is one past the last setting stored, so subtract one to name that
                    // setting.
                    Common.LogImpl("43538992","Settings done: "+BA.NumberToString(_loggersettings._getsettingandindex(_tracker.MultipleNotifyCount-1).Setting),0);
                    _notificationtrackers.RemoveAt(_findtrackerindex(_id));
                    _requestloggerdata(_command_numreadings,_id,(int) (1));
                }
            }else if(_tracker.Command==_command_numreadings) {
                int _chunksize = (int) (244);
                // Each reading takes 4 bytes of 244-byte chunks. For example, 100 readings give
                // 400 / 244 = 1.64, rounded up to 2 records.
                int _grecords = (int) (Common.Ceil((float) Double.parseDouble(_text)*4.0/(float) _chunksize));
                Common.LogImpl("43539000","Number of Readings: "+_text,0);
                Common.LogImpl("43539001","Expected G Records = "+BA.NumberToString(_grecords),0);
                _notificationtrackers.RemoveAt(_findtrackerindex(_id));
                // The text is parsed as a double and then truncated. Text that is not a number
                // throws.
                _profile.NumReadings = (int) (Double.parseDouble(_text));
                _requestloggerdata(_command_logging,_id,(int) (1));
            }else if(_tracker.Command==_command_logging) {
                // Only the exact text "1" counts as logging.
                _profile.Logging = _text.equals("1");
                _notificationtrackers.RemoveAt(_findtrackerindex(_id));
                _requestloggerdata(_command_battery,_id,(int) (1));
            }else if(_tracker.Command==_command_battery) {
                _profile.Battery = (float) (Double.parseDouble(_text));
                _notificationtrackers.RemoveAt(_findtrackerindex(_id));
                _requestloggerdata(_command_firmware_ver,_id,(int) (1));
            }else if(_tracker.Command==_command_firmware_ver) {
                _profile.FirmwareVer = _text;
                _notificationtrackers.RemoveAt(_findtrackerindex(_id));
                preparePage(_currentpage);
                // A queued command for this logger held back while it was read goes out now.
                if (_pendingcommands.IsInitialized() && _pendingcommands.getSize()>0 && ((_custom_command_type) _pendingcommands.Get(0)).DeviceIndex==_profileindex) _sendnextcommand();
            }else if(_tracker.Command==_command_custombuf) {
                if (Common.Not(_pendingcommands.IsInitialized())) {
                    Common.LogImpl("43539026","Error: custom notification buffer has not been initialized.",0);
                    _notificationtrackers.RemoveAt(_findtrackerindex(_id));
                    return "";
                }
                if (_pendingcommands.getSize()==0) {
                    Common.LogImpl("43539031","Warning: custom notification buffer is empty.",0);
                    _notificationtrackers.RemoveAt(_findtrackerindex(_id));
                    return "";
                }
                boolean _results = true;
                // The oldest pending command is the one this reply answers.
                _custom_command_type _cmd = (_custom_command_type) _pendingcommands.Get(0);
                String _command = _cmd.Command;
                // A clear command succeeds only when the reply is exactly "Logger Cleared".
                if (_command.equals("C")) {
                    if (!_text.equals("Logger Cleared")) {
                        _results = false;
                    }
                }else if(_command.startsWith("R ")) {
                    // realtime reading request: "R <reading index>"
                    int _i = (int) (Double.parseDouble(_cmd.Command.substring(2)));
                    _addrealtimereading(_cmd.DeviceIndex,_i,_text);
                }
                // On failure, the command and the tracker both stay queued, and the next send is
                // attempted.
                if (Common.Not(_results)) {
                    Common.LogImpl("43539051","Last command ("+_command+") was unsuccessful",0);
                    _sendnextcommand();
                    return "";
                }
                // When one or no reply is expected, the command is finished. Otherwise it stays at
                // the head with one fewer reply expected.
                if (_cmd.ExpectedNotifications<=1) {
                    _pendingcommands.RemoveAt(0);
                    _notificationtrackers.RemoveAt(_findtrackerindex(_id));
                    if (_command.startsWith("R ")) {
                        _processrealtimebatch();
                    }
                }else {
                    _cmd.ExpectedNotifications = (int) (_cmd.ExpectedNotifications-1);
                }
                // A reload's read of this logger, dropped while its command was out, is made now.
                if (_profile.AllSettings.getSize()==0) _requestloggerdata(_command_settings,_id,_loggersettings._num_elements);
                _sendnextcommand();
            }
            // This runs after every text notification, whatever the command was.
            _advancewhennotificationsdone();
        }else if(_k.equals(_hex_characteristic)) {
            if (_tracker.Command==_command_graphdata) {
                // Raw bytes from all chunks are gathered first. Decoding waits until the last
                // expected notification.
                for (byte _xb : _b) {
                    _profile.GraphData.Add(_xb);
                }
                _loggerprofiles.Set(_profileindex,_profile);
                _tracker.MultipleNotifyCount = (int) (_tracker.MultipleNotifyCount+1);
                if (_tracker.MultipleNotifyCount==_tracker.ExpectedNotifications) {
                    Common.LogImpl("43539082","Hex done: "+_id+" : "+BA.NumberToString(_tracker.MultipleNotifyCount)+" Notifications",0);
                    _notificationtrackers.RemoveAt(_findtrackerindex(_id));
                    // the received bytes are hex text; turn them into characters first
                    char[] _hexstring = new char[_profile.GraphData.getSize()];
                    final int _lastchar = _profile.GraphData.getSize()-1;
                    for (int _i = 0; _i <= _lastchar; _i++) {
                        _hexstring[_i] = Common.Chr((int) (BA.ObjectToNumber(_profile.GraphData.Get(_i))));
                    }
                    // then decode each pair of hex digits into one byte
                    byte[] _decoded = new byte[(int) (_hexstring.length/2.0)];
                    final int _lastpair = _hexstring.length-2;
                    for (int _i = 0; _i <= _lastpair; _i += 2) {
                        String _s = BA.ObjectToString(_hexstring[_i])+BA.ObjectToString(_hexstring[_i+1]);
                        // Each pair becomes a signed byte. "1F" becomes 31 and "FF" becomes -1, so
                        // graph values lie between -128 and 127.
                        _decoded[(int) (_i/2.0)] = (byte) (Bit.ParseInt(_s,16));
                    }
                    // The list is emptied so the profile holds the decoded bytes instead of the
                    // hex text.
                    _profile.GraphData.Initialize();
                    final int _lastbyte = _decoded.length-1;
                    for (int _i = 0; _i <= _lastbyte; _i++) {
                        _profile.GraphData.Add(_decoded[_i]);
                    }
                    _loggerprofiles.Set(_profileindex,_profile);
                    graph._graph_transfer_type _transfer = new graph._graph_transfer_type();
                    _transfer.Initialize();
                    _transfer.FullGraph.Initialize();
                    final BA.IterableList _graphdata = _profile.GraphData;
                    final int _graphsize = _graphdata.getSize();
                    for (int _i = 0; _i < _graphsize; _i++) {
                        float _num = (float) (BA.ObjectToNumber(_graphdata.Get(_i)));
                        _transfer.FullGraph.Add(_num);
                    }
                    // Eight channels are copied. Each settings array must have at least 8 entries,
                    // or the copy throws.
                    int _endvalue = (int) (8);
                    int[] _channeltypes = (int[]) (_loggersettings._getlistvalue(_profile.AllSettings,_loggersettings._channel_type,(int) (0)));
                    boolean[] _activechannels = (boolean[]) (_loggersettings._getlistvalue(_profile.AllSettings,_loggersettings._active_chan,(int) (0)));
                    int[] _equation = (int[]) (_loggersettings._getlistvalue(_profile.AllSettings,_loggersettings._equation,(int) (0)));
                    int[] _spare = (int[]) (_loggersettings._getlistvalue(_profile.AllSettings,_loggersettings._span,(int) (0)));
                    _transfer.Interval = (int) (BA.ObjectToNumber(_loggersettings._getlistvalue(_profile.AllSettings,_loggersettings._interval,(int) (0))));
                    _transfer.SecondsFrom1970 = BA.ObjectToNumber(_loggersettings._getlistvalue(_profile.AllSettings,_loggersettings._seconds_1970,(int) (0)));
                    final int _lastchannel = _endvalue-1;
                    for (int _i = 0; _i <= _lastchannel; _i++) {
                        _transfer.ChannelTypes[_i] = _channeltypes[_i];
                        _transfer.ActiveChannels[_i] = _activechannels[_i];
                        _transfer.Equation[_i] = _equation[_i];
                        _transfer.Spare[_i] = _spare[_i];
                    }
                    // Loggers that are not of the process signal type get -1 for every channel's
                    // equation and span.
                    if ((int) (BA.ObjectToNumber(_loggersettings._getlistvalue(_profile.AllSettings,_loggersettings._logger_type,(int) (0)))) != _unitshelper._logger_process_signal) {
                        _transfer.Equation = new int[]{-1,-1,-1,-1,-1,-1,-1,-1};
                        _transfer.Spare = new int[]{-1,-1,-1,-1,-1,-1,-1,-1};
                    }
                    _transfer.ProfileIndex = _profileindex;
                    _transfer.SerialNumber = BA.ObjectToString(_loggersettings._getlistvalue(_profile.AllSettings,_loggersettings._serial_num,(int) (0)));
                    _graphview._addtransfer(_transfer);
                    _graphview._redrawgraph();
                    _advancewhennotificationsdone();
                    // Returning here skips the final profile store, because the profile was
                    // already stored above.
                    return "";
                }
            }else if(_tracker.Command==_command_memdump) {
                _tracker.MultipleNotifyCount = (int) (_tracker.MultipleNotifyCount+1);
                if (_tracker.MultipleNotifyCount==_tracker.ExpectedNotifications) {
                    Common.LogImpl("43539154","Hex done: "+_id+" : "+BA.NumberToString(_tracker.MultipleNotifyCount)+" Notifications",0);
                    _notificationtrackers.RemoveAt(_findtrackerindex(_id));
                    return "";
                }
            }
        }
    }
    _loggerprofiles.Set(_profileindex,_profile);
    return "";
}
public String  _manager_devicefound(String[] _deviceknown) throws Exception{
    // The array must hold at least three entries: name, id and type.
    String _name = _deviceknown[0];
    String _id = _deviceknown[1];
    String _devicetype = _deviceknown[2];
    if (Common.Not(_name.startsWith("LGR"))) {
        return "";
    }
    final BA.IterableList _devices = _scanneddevices;
    final int _devicecount = _devices.getSize();
    // Duplicates are detected by name, not by id, so a second device with the same name is
    // ignored.
    for (int _i = 0; _i < _devicecount; _i++) {
        if (((_scanned_device_type) _devices.Get(_i)).Name.equals(_name)) {
            return "";
        }
    }
    _scanned_device_type _newdevice = new _scanned_device_type();
    _newdevice.Name = _name;
    _newdevice.Id = _id;
    _newdevice.Selected = false;
    _scanneddevices.Add((Object)(_newdevice));
    _refreshall();
    return "";
}
public String  _ms_back_button_click() throws Exception{
clearSelection();
_showpage(_actions_page);
return "";
}
public String  _ms_confirm_switch_panel_mouseclicked(NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
_ms_confirm_switch_panel_pressevent();
return "";
}
public String  _ms_confirm_switch_panel_pressevent() throws Exception{
// Each press flips the confirmation, and the page is redrawn to show the new state.
_memorysizeconfirmed = Common.Not(_memorysizeconfirmed);
preparePage(_currentpage);
return "";
}
public String  _ms_device_clv_itemclick(int _index,Object _value) throws Exception{
B4XViewWrapper _newpanel = null;

// The selection list runs parallel to the list view items, so the same index toggles both.
_deviceselected.Set(_index,Common.Not(BA.ObjectToBoolean(_deviceselected.Get(_index))));
_newpanel = new B4XViewWrapper();
_newpanel = _ms_device_clv._getpanel(_index);
// The rebuilt panel keeps the old panel's height. The old panel is fetched only to read that
// height.
_ms_device_clv._replaceat(_index,createProfilePanel((float) (_ms_device_clv._asview().getWidth()),_index,BA.ObjectToBoolean(_deviceselected.Get(_index)),true,_device_stat_memory_size),(int) (_newpanel.getHeight()),"");
return "";
}

	public String _ms_proceed_button_click() throws Exception {
		List selectedIndexes = new List();
		selectedIndexes.Initialize();
		int lastIndex = _loggerprofiles.getSize() - 1;
		for (int index = 0; index <= lastIndex; index++) {
			// The selection list is indexed by device position, so it must hold at least as many
			// entries as _devices.
			if (BA.ObjectToBoolean(_deviceselected.Get(index))) {
				selectedIndexes.Add(index);
			}
		}
		if (selectedIndexes.getSize() == 0) {
			_showmessage("Please select one or more devices.");
			return "";
		}
		Common commonRef = __c;
		Common commonRef1 = __c;
		if (Common.Not(Common.IsNumber(_ms_sizes_textfield.getText()))) {
			_showmessage("Please specify the number of memory sectors to use.");
			return "";
		}
		// IsNumber accepts decimals, and the cast truncates toward zero, so "2.9" becomes 2 and
		// "63.5" becomes 63 before the range check.
		int sectorCount = (int) Double.parseDouble(_ms_sizes_textfield.getText());
		int minSectors = 2;
		int maxSectors = 63;
		if (sectorCount >= minSectors && sectorCount <= maxSectors) {
			Common commonRef2 = __c;
			// Confirmation is checked only after the sector count is within the 2 to 63 range.
			if (Common.Not(_memorysizeconfirmed)) {
				_showmessage("Please confirm to set the memory size of the selected devices.");
				return "";
			}
			List commands = new List();
			commands.Initialize();
			BA.IterableList iterable = selectedIndexes;
			int size = iterable.getSize();
			// Each selected device gets three commands in this order: memory size, time, then
			// commit "C". Each command expects one notification.
			for (int position = 0; position < size; position++) {
				int deviceIndex = (int) BA.ObjectToNumber(iterable.Get(position));
				_custom_command_type memoryCommand = new _custom_command_type();
				memoryCommand.Initialize();
				memoryCommand.DeviceIndex = deviceIndex;
				memoryCommand.ExpectedNotifications = 1;
				// The size sent is the sector count times 2048. For example, 4 sectors gives 8192,
				// which is formatted by memoryAddressHex.
				memoryCommand.Command = "S S MS 0x"
						+ _generalhelper.memoryAddressHex((int) Double.parseDouble(_ms_sizes_textfield.getText())
						* 2048);
				commands.Add(memoryCommand);
				_custom_command_type timeCommand = new _custom_command_type();
				timeCommand.Initialize();
				Common commonRef3 = __c;
				double nowSeconds = DateTime.getNow() / 1000.0;
				timeCommand.DeviceIndex = deviceIndex;
				timeCommand.ExpectedNotifications = 1;
				String timestamp = _loggersettings._getsettingcode(_loggersettings._seconds_1970);
				Common commonRef4 = __c;
				// NumberFormat inserts grouping separators, which are stripped here. For example,
				// 1234567890 ms gives 1234567.89 s, which formats as "1,234,567.9" and is sent as
				// "1234567.9".
				timeCommand.Command = "S S " + timestamp + " " + Common.NumberFormat(nowSeconds, 1, 1).replace(",", "");
				commands.Add(timeCommand);
				_custom_command_type commitCommand = new _custom_command_type();
				commitCommand.Initialize();
				commitCommand.DeviceIndex = deviceIndex;
				commitCommand.ExpectedNotifications = 1;
				commitCommand.Command = "C";
				commands.Add(commitCommand);
			}
			// This replaces the queue rather than appending to it, so any commands still pending
			// are dropped.
			_pendingcommands = commands;
			_sendnextcommand();
			// This resets the confirmation and empties the selection, so the next refresh refills
			// it with false.
			clearSelection();
			_showpage(_actions_page);
			_targetpage = _actions_page;
			return "";
		}
		_showmessage("The number of sectors should be between " + BA.NumberToString(minSectors) + " and "
				+ BA.NumberToString(maxSectors) + ".");
		return "";
	}

	public String refreshMemorySizeDeviceList() throws Exception {
		_drawtoggle(_ms_confirm_switch_panel, _memorysizeconfirmed, "Confirm");
		Common commonRef = __c;
		int needsInit = 0;
		// The list is filled with false only when it is uninitialized or empty. A non-empty list
		// whose size differs from _devices is left as it is.
		if (_deviceselected.IsInitialized()) {
			if (_deviceselected.getSize() == 0) {
				Common commonRef1 = __c;
				needsInit = 1;
			}
		} else {
			_deviceselected.Initialize();
			Common commonRef1 = __c;
			needsInit = 1;
		}
		if (needsInit != 0) {
			int lastIndex = _loggerprofiles.getSize() - 1;
			for (int index = 0; index <= lastIndex; index++) {
				List selection = _deviceselected;
				Common commonRef1 = __c;
				selection.Add(false);
			}
		}
		_ms_device_clv._clear();
		int lastIndex = _loggerprofiles.getSize() - 1;
		for (int index = 0; index <= lastIndex; index++) {
			customlistview listView = _ms_device_clv;
			float width = (float) _ms_device_clv._asview().getWidth();
			Common commonRef1 = __c;
			Common commonRef2 = __c;
			// Each panel shows the stored selection, so a redraw (e.g. the confirm toggle) keeps it visible.
			listView._add(createProfilePanel(width, index, BA.ObjectToBoolean(_deviceselected.Get(index)), true, _device_stat_memory_size), "");
		}
		return "";
	}

	public String clearSelection() throws Exception {
		Common commonRef = __c;
		_memorysizeconfirmed = false;
		_ms_device_clv._clear();
		_deviceselected.Clear();
		return "";
	}

	public String drawRoundedPanel(B4XViewWrapper wrapper, B4XCanvas canvas, float strokeWidth, float cornerRadius, int color,
			boolean fill) throws Exception {
		B4XCanvas.B4XRect rect = new B4XCanvas.B4XRect();
		B4XCanvas.B4XPath path = new B4XCanvas.B4XPath();
		// The rectangle uses the view's left and top, so the canvas must share its parent's
		// coordinates.
		rect.Initialize((float) wrapper.getLeft(), (float) wrapper.getTop(),
				(float) (wrapper.getLeft() + wrapper.getWidth()), (float) (wrapper.getTop() + wrapper.getHeight()));
		path.InitializeRoundedRect(rect, cornerRadius);
		canvas.DrawPath(path, color, fill, strokeWidth);
		return "";
	}



	/**
	 * Draws one logger profile card, 100 dip high, whose text lines are stacked top-down.
	 * _profileindex must be a valid index into _loggerprofiles, otherwise Get throws. Only one
	 * status line is added, chosen by _devicestat.
	 */
	public B4XViewWrapper createProfilePanel(float _width, int _profileindex, boolean _addbordercolor, boolean _enabled, int _devicestat) throws Exception {
		B4XViewWrapper _pnlprofile = null;
		B4XCanvas _profilecvs = null;
		float _margin = 0f;
		float _border = 0f;
		int _color = 0;
		b4j.example.b4xmainpage._logger_profile_type _cprofile = null;
		B4XViewWrapper.B4XFont _font = null;
		float _fontsize = 0f;
		int _fontcolor = 0;
		B4XCanvas.B4XRect _textarea = null;
		String _txt = "";
		int _interval = 0;
		boolean[] _channels = null;
		B4XCanvas.B4XRect _rect = null;
		int _borderwidth = 0;
		float _swidth = 0f;
		float _sheight = 0f;
		int _bordercolor = 0;
		b4j.example.loggersettings._sn_components_type _snc = null;
		float _cp = 0f;
		float _left = 0f;
		float _linegap = 0f;
		int _i = 0;

		_pnlprofile = _xui.CreatePanel(ba,"");
		_profilecvs = new B4XCanvas();
		_margin = __c.DipToCurrent((int) (10));
		_color = _apptheme._getnamedcolor(_themename,_apptheme._primary_background_2);
		_border = __c.DipToCurrent((int) (2));
		_pnlprofile.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_width,__c.DipToCurrent((int) (100)));
		_profilecvs.Initialize(ba,_pnlprofile);
		drawRoundedPanel(_pnlprofile,_profilecvs,_border,_margin,_color,_addbordercolor);

		// With no profiles loaded, the card keeps only its body and shows no text.
		if (__c.Not(_loggerprofiles.IsInitialized())) { 
			return _pnlprofile;
		}
		if (_loggerprofiles.getSize()==0) { 
			return _pnlprofile;
		}
		_cprofile = (b4j.example.b4xmainpage._logger_profile_type)(_loggerprofiles.Get(_profileindex));

		// Vertical position, left text edge and line gap
		_cp = __c.DipToCurrent((int) (16));
		_left = __c.DipToCurrent((int) (20));
		_linegap = __c.DipToCurrent((int) (12));

		_snc = _loggersettings._parseserialnumber(_loggersettings._getvaluetext(_cprofile.AllSettings,_loggersettings._serial_num,(int) (0)));

		_txt = _snc.TrimmedNumber;
		_fontsize = (float) (20);
		_font = _generalhelper._createfont(_fontsize,__c.True);
		_fontcolor = _apptheme._getnamedcolor(_themename,_apptheme._primary_text);
		_textarea = new B4XCanvas.B4XRect();
		_textarea = _profilecvs.MeasureText(_txt,_font);
		// DrawText takes the baseline, so the text height is added before drawing. For example, 16
		// dip plus a 24 dip line puts the baseline at 40, and the gap then moves the next line to
		// 52.
		_cp = (float) (_cp+_textarea.getHeight());
		_profilecvs.DrawText(_txt,_left,_cp,_font,_fontcolor,BA.getEnumFromString(TextAlignment.class, "LEFT"));
		_cp = (float) (_cp+_linegap);

		_txt = _snc.LoggerType;
		_fontsize = (float) (16);
		_font = _generalhelper._createfont(_fontsize,__c.False);
		_fontcolor = _apptheme._getnamedcolor(_themename,_apptheme._primary_text);
		_textarea = _profilecvs.MeasureText(_txt,_font);
		// Shrink the font until the text fits the panel, or down to size 1
		while (_textarea.getWidth()+_left+_border>=_width && _fontsize>1) {
			_fontsize = (float) (_fontsize-1);
			_font = _generalhelper._createfont(_fontsize,__c.False);
			_textarea = _profilecvs.MeasureText(_txt,_font);
		}
		_cp = (float) (_cp+_textarea.getHeight());
		_profilecvs.DrawText(_txt,_left,_cp,_font,_fontcolor,BA.getEnumFromString(TextAlignment.class, "LEFT"));
		_cp = (float) (_cp+_linegap);

		// Maps _devicestat to the position of the first constant equal to it. The four constants
		// must differ, or later cases can never be reached. Unmatched values add no status line.
		switch (BA.switchObjectToInt(_devicestat,_device_stat_logging_status,_device_stat_active_channels,_device_stat_memory_size,_device_stat_tx_power)) {
		case 0: {
			_interval = (int) BA.ObjectToNumber(_loggersettings._getlistvalue(_cprofile.AllSettings,_loggersettings._interval,(int) (0)));
			_txt = "";
			if (_cprofile.Logging) { 
				_txt = _txt+"Logging";
			}else {
				_txt = _txt+"Not Logging";
			}
			_txt = _txt+" (Interval = "+BA.NumberToString(_interval)+"s)";
			_fontsize = (float) (14);
			_font = _generalhelper._createfont(_fontsize,__c.False);
			_fontcolor = _apptheme._getnamedcolor(_themename,_apptheme._secondary_text);
			_textarea = new B4XCanvas.B4XRect();
			_textarea = _profilecvs.MeasureText(_txt,_font);
			while (_textarea.getWidth()+_left>=_width && _fontsize>1) {
				_fontsize = (float) (_fontsize-1);
				_font = _generalhelper._createfont(_fontsize,__c.False);
				_textarea = _profilecvs.MeasureText(_txt,_font);
			}
			_cp = (float) (_cp+_textarea.getHeight());
			_profilecvs.DrawText(_txt,_left,_cp,_font,_fontcolor,BA.getEnumFromString(TextAlignment.class, "LEFT"));
			_cp = (float) (_cp+_linegap);
			break; }
		case 1: {
			_channels = (boolean[])(_loggersettings._getlistvalue(_cprofile.AllSettings,_loggersettings._active_chan,(int) (0)));
			_rect = new B4XCanvas.B4XRect();
			_swidth = (float) (__c.DipToCurrent((int) (10))); // Square width
			_sheight = (float) (__c.DipToCurrent((int) (8))); // Square height
			_borderwidth = (int) (__c.DipToCurrent((int) (3)));
			_bordercolor = _apptheme._getnamedcolor(_themename,_apptheme._secondary_background);
			_color = (int) (0);
			// One square per channel, coloured by whether it is active
			for (_i = 0; _i <= _loggersettings._max_num_channels-1; _i++) {
				if (_channels[_i]) { 
					_color = _apptheme._getnamedcolor(_themename,_apptheme._accent_text);
				}else {
					_color = _apptheme._getnamedcolor(_themename,_apptheme._secondary_text);
				}
				_rect.Initialize((float) (_left+_i*_swidth),_cp,(float) (_left+_swidth+_i*_swidth),(float) (_cp+_sheight));
				// Fill first, then outline, so the border stays visible over the fill.
				_profilecvs.DrawRect(_rect,_color,__c.True,__c.DipToCurrent((int) (1)));
				_profilecvs.DrawRect(_rect,_bordercolor,__c.False,_borderwidth);
			}
			// Moves down by the height of one square, because all squares share the same row.
			_cp = (float) (_cp+_rect.getHeight()+_linegap);
			break; }
		case 2: {
			// Shows the size divided by 2048. For example, 1048576 shows as 512 Sectors.
			_txt = "Mem: "+BA.NumberToString((int) BA.ObjectToNumber(_loggersettings._getlistvalue(_cprofile.AllSettings,_loggersettings._mem_size,(int) (0)))/2048.0)+" Sectors";
			_fontsize = (float) (12);
			_font = _generalhelper._createfont(_fontsize,__c.False);
			_fontcolor = _apptheme._getnamedcolor(_themename,_apptheme._secondary_text);
			_textarea = new B4XCanvas.B4XRect();
			_textarea = _profilecvs.MeasureText(_txt,_font);
			while (_textarea.getWidth()+_left>=_width && _fontsize>1) {
				_fontsize = (float) (_fontsize-1);
				_font = _generalhelper._createfont(_fontsize,__c.False);
				_textarea = _profilecvs.MeasureText(_txt,_font);
			}
			_cp = (float) (_cp+_textarea.getHeight());
			_profilecvs.DrawText(_txt,_left,_cp,_font,_fontcolor,BA.getEnumFromString(TextAlignment.class, "LEFT"));
			_cp = (float) (_cp+_linegap);
			break; }
		case 3: {
			_txt = "TX Power: "+_loggersettings._getvaluetext(_cprofile.AllSettings,_loggersettings._tx_power,(int) (0))+" dBm";
			_fontsize = (float) (12);
			_font = _generalhelper._createfont(_fontsize,__c.False);
			_fontcolor = _apptheme._getnamedcolor(_themename,_apptheme._secondary_text);
			_textarea = new B4XCanvas.B4XRect();
			_textarea = _profilecvs.MeasureText(_txt,_font);
			while (_textarea.getWidth()+_left>=_width && _fontsize>1) {
				_fontsize = (float) (_fontsize-1);
				_font = _generalhelper._createfont(_fontsize,__c.False);
				_textarea = _profilecvs.MeasureText(_txt,_font);
			}
			_cp = (float) (_cp+_textarea.getHeight());
			_profilecvs.DrawText(_txt,_left,_cp,_font,_fontcolor,BA.getEnumFromString(TextAlignment.class, "LEFT"));
			_cp = (float) (_cp+_linegap);
			break; }
		default:
			break;
		}

		if (__c.Not(_enabled)) { 
			// Half-transparent overlay drawn over the body
			_color = _apptheme._withalpha(_apptheme._getnamedcolor(_themename,_apptheme._primary_background),(int) (127));
			drawRoundedPanel(_pnlprofile,_profilecvs,_border,_margin,_color,__c.True);
		}

		// Invalidate must come before Release so the drawing is shown before the canvas is freed.
		_profilecvs.Invalidate();
		_profilecvs.Release();
		return _pnlprofile;
	}


	// Draws a back button: filled background, centered text and an arrow head at each side.
	public String _drawbackbutton(B4XViewWrapper wrapper, String text) throws Exception {
		B4XCanvas canvas = new B4XCanvas();
		// Clears views from earlier draws so each redraw starts from an empty pane.
		wrapper.RemoveAllViews();
		canvas.Initialize(ba, wrapper);
		B4XCanvas.B4XRect rect = new B4XCanvas.B4XRect();
		int backgroundColor = _apptheme._getnamedcolor(_themename, _apptheme._primary_background_2);
		rect.Initialize(Common.DipToCurrent(0), Common.DipToCurrent(0), (float) wrapper.getWidth(),
				(float) wrapper.getHeight());
		canvas.DrawRect(rect, backgroundColor, true, Common.DipToCurrent(1));
		float fontSize = 14.0F;
		B4XViewWrapper.B4XFont font = _generalhelper._createfont(fontSize, false);
		B4XCanvas.B4XRect textRect = B4XCanvas.MeasureText(text, font);
		int textColor = _apptheme._getnamedcolor(_themename, _apptheme._primary_text);
		// DrawText takes y as the baseline, so adding half the text height to the middle centres
		// the text vertically.
		canvas.DrawText(text, wrapper.getWidth() / 2.0, textRect.getHeight() / 2.0 + wrapper.getHeight() / 2.0, font,
				textColor, BA.getEnumFromString(TextAlignment.class, "CENTER"));
		float margin = Common.DipToCurrent(4);
		float lineWidth = Common.DipToCurrent(1);
		float arrowDepth = Common.DipToCurrent(4);
		float arrowHalfHeight = Common.DipToCurrent(8);
		int lineColor = _apptheme._getnamedcolor(_themename, _apptheme._secondary_text);
		// Arrow head as a polyline of x/y pairs; mirrored on the right side.
		List points = new List();
		points.Initialize();
		points.Add(margin + arrowDepth);
		points.Add(wrapper.getHeight() / 2.0 - arrowHalfHeight);
		points.Add(margin);
		points.Add(wrapper.getHeight() / 2.0);
		points.Add(margin + arrowDepth);
		points.Add(wrapper.getHeight() / 2.0 + arrowHalfHeight);
		// The list holds x/y pairs, so each pass draws a segment from one point to the next. With
		// 6 values, last is 3 and i takes 0 and 2, which draws two segments that meet at the tip.
		int last = points.getSize() - 3;
		for (int i = 0; i <= last; i += 2) {
			canvas.DrawLine((float) BA.ObjectToNumber(points.Get(i)), (float) BA.ObjectToNumber(points.Get(i + 1)),
					(float) BA.ObjectToNumber(points.Get(i + 2)), (float) BA.ObjectToNumber(points.Get(i + 3)),
					lineColor, lineWidth);
			// Mirror image: x becomes width minus x while y stays, so the right arrow points the
			// other way.
			canvas.DrawLine((float) (wrapper.getWidth() - BA.ObjectToNumber(points.Get(i))),
					(float) BA.ObjectToNumber(points.Get(i + 1)),
					(float) (wrapper.getWidth() - BA.ObjectToNumber(points.Get(i + 2))),
					(float) BA.ObjectToNumber(points.Get(i + 3)), lineColor, lineWidth);
		}
		canvas.Invalidate();
		canvas.Release();
		return "";
	}

	public Common.ResumableSubWrapper _multiusefilechooser(String filter, boolean allowMultiselect) throws Exception {
		ResumableSub_MultiUseFileChooser chooser = new ResumableSub_MultiUseFileChooser(this, filter, allowMultiselect);
		// Runs the sub up to its first wait. The returned wrapper lets the caller wait for
		// completion.
		chooser.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), chooser);
	}

	// Draws a toggle switch with its label right-aligned.
	public String _drawtoggle(B4XViewWrapper wrapper, boolean checked, String text) throws Exception {
		wrapper.RemoveAllViews();
		B4XCanvas canvas = new B4XCanvas();
		canvas.Initialize(ba, wrapper);
		int backgroundColor = _apptheme._getnamedcolor(_themename, _apptheme._primary_background);
		int trackColor = _apptheme._getnamedcolor(_themename, _apptheme._secondary_background);
		int knobColor = _apptheme._getnamedcolor(_themename, _apptheme._primary_text);
		boolean trackFilled = false;
		float trackStroke = Common.DipToCurrent(2);
		// Checked fills the track and changes the track and knob colours. Unchecked draws only a 2
		// dip outline.
		if (checked) {
			trackColor = _apptheme._getnamedcolor(_themename, _apptheme._accent_text);
		}
		if (checked) {
			knobColor = _apptheme._getnamedcolor(_themename, _apptheme._proceed_text);
		}
		if (checked) {
			trackFilled = true;
		}
		float trackWidth = Common.DipToCurrent(60);
		float trackHeight = Common.DipToCurrent(30);
		// Half the height as corner radius gives fully rounded ends.
		float cornerRadius = (float) (trackHeight / 2.0);
		B4XCanvas.B4XRect rect = new B4XCanvas.B4XRect();
		rect.Initialize(Common.DipToCurrent(0), Common.DipToCurrent(0), (float) wrapper.getWidth(),
				(float) wrapper.getHeight());
		canvas.DrawRect(rect, backgroundColor, true, Common.DipToCurrent(1));
		B4XCanvas.B4XRect trackRect = new B4XCanvas.B4XRect();
		trackRect.Initialize(Common.DipToCurrent(0), (float) (wrapper.getHeight() / 2.0 - trackHeight / 2.0), trackWidth,
				(float) (wrapper.getHeight() / 2.0 + trackHeight / 2.0));
		B4XCanvas.B4XPath path = new B4XCanvas.B4XPath();
		path.InitializeRoundedRect(trackRect, cornerRadius);
		canvas.DrawPath(path, trackColor, trackFilled, trackStroke);
		float knobRadius = (float) (trackHeight / 2.0 - Common.DipToCurrent(4));
		float centerY = (float) (wrapper.getHeight() / 2.0);
		if (checked) {
			// This reduces to trackWidth - trackHeight / 2. With a 60 dip track 30 dip high, the
			// knob centre sits at 45 dip when checked and 15 dip when unchecked. A radius of 11
			// dip leaves a 4 dip gap to the track edge.
			canvas.DrawCircle((float) (trackWidth - (knobRadius + trackHeight / 2.0 - knobRadius)), centerY, knobRadius,
					knobColor, true, Common.DipToCurrent(1));
		} else {
			canvas.DrawCircle((float) (knobRadius + trackHeight / 2.0 - knobRadius), centerY, knobRadius, knobColor,
					true, Common.DipToCurrent(1));
		}
		float fontSize = 14.0F;
		B4XViewWrapper.B4XFont font = _generalhelper._createfont(fontSize, false);
		int textColor = _apptheme._getnamedcolor(_themename, _apptheme._primary_text);
		B4XCanvas.B4XRect textRect = B4XCanvas.MeasureText(text, font);
		float padding = Common.DipToCurrent(2);
		// Left-aligned text starting at width minus its own width and padding ends at the right
		// edge. Long text can run over the track.
		canvas.DrawText(text, wrapper.getWidth() - textRect.getWidth() - padding,
				wrapper.getHeight() / 2.0 - textRect.getHeight() / 2.0 + textRect.getHeight(), font, textColor,
				BA.getEnumFromString(TextAlignment.class, "LEFT"));
		canvas.Invalidate();
		canvas.Release();
		return "";
	}

	// Draws a striped placeholder with the given text as large as it fits.
	public String _drawplaceholder(B4XViewWrapper wrapper, String text) throws Exception {
		B4XCanvas canvas = new B4XCanvas();
		wrapper.RemoveAllViews();
		canvas.Initialize(ba, wrapper);
		int lineColor = _apptheme._getnamedcolor(_themename, _apptheme._secondary_text);
		int backgroundColor = _apptheme._getnamedcolor(_themename, _apptheme._primary_background_2);
		B4XCanvas.B4XRect rect = new B4XCanvas.B4XRect();
		rect.Initialize(Common.DipToCurrent(0), Common.DipToCurrent(0), (float) wrapper.getWidth(),
				(float) wrapper.getHeight());
		canvas.DrawRect(rect, backgroundColor, true, Common.DipToCurrent(1));
		float lineWidth = Common.DipToCurrent(2);
		float spacing = Common.DipToCurrent(24);
		// Lines start at 13 dip, which is half the spacing plus half the stroke. They run past the
		// right edge so the last column is not cut short.
		for (float x = (float) (spacing / 2.0 + lineWidth / 2.0); x <= wrapper.getWidth() + spacing; x += spacing) {
			canvas.DrawLine(x, Common.DipToCurrent(0), x, (float) wrapper.getHeight(), lineColor, lineWidth);
		}
		// Wide horizontal bands in the background color cut the vertical lines into dashes.
		for (float y = Common.DipToCurrent(0); y <= wrapper.getHeight() + spacing; y += spacing) {
			// Each band is 22 dip thick at 24 dip spacing, leaving a 2 dip gap per row where the
			// vertical lines show through.
			canvas.DrawLine(Common.DipToCurrent(0), y, (float) wrapper.getWidth(), y, backgroundColor,
					spacing - lineWidth);
		}
		String label = "_" + text;
		float maxFill = 0.925F;
		float fontSize = 120.0F;
		B4XViewWrapper.B4XFont font = _generalhelper._createfont(fontSize, true);
		int textColor = _apptheme._getnamedcolor(_themename, _apptheme._primary_text);
		B4XCanvas.B4XRect textRect;
		// Starts at 120 and shrinks by 8 until the label fits within 92.5% of both width and
		// height. textRect is measured again after each change, so it matches the font used below.
		for (textRect = B4XCanvas.MeasureText(label, font); textRect.getWidth() > wrapper.getWidth() * maxFill
				|| textRect.getHeight() > wrapper.getHeight() * maxFill; textRect = B4XCanvas.MeasureText(label, font)) {
			fontSize = (float) (fontSize - 8.0);
			font = _generalhelper._createfont(fontSize, true);
		}
		int fadedColor = _apptheme._withalpha(textColor, 95);
		// With LEFT alignment, x is moved back by half the measured width to centre the label.
		canvas.DrawText(label, wrapper.getWidth() / 2.0 - textRect.getWidth() / 2.0,
				wrapper.getHeight() / 2.0 + textRect.getHeight() / 2.0, font, fadedColor,
				BA.getEnumFromString(TextAlignment.class, "LEFT"));
		canvas.Invalidate();
		canvas.Release();
		return "";
	}

	// Draws a progress bar; percent is 0 to 100.
	public String _drawprogressbar(float percent, B4XViewWrapper wrapper) throws Exception {
		wrapper.RemoveAllViews();
		B4XCanvas canvas = new B4XCanvas();
		canvas.Initialize(ba, wrapper);
		int backgroundColor = _apptheme._getnamedcolor(_themename, _apptheme._primary_background_2);
		int barColor = _apptheme._getnamedcolor(_themename, _apptheme._accent_text);
		B4XCanvas.B4XRect rect = new B4XCanvas.B4XRect();
		rect.Initialize(Common.DipToCurrent(0), Common.DipToCurrent(0), (float) wrapper.getWidth(),
				(float) wrapper.getHeight());
		canvas.DrawRect(rect, backgroundColor, true, Common.DipToCurrent(1));
		// Bar width is width × percent / 100, so 25 on a 200-wide view gives 50. Percent is not
		// clamped.
		rect.Initialize(Common.DipToCurrent(0), Common.DipToCurrent(0), (float) (wrapper.getWidth() * (percent / 100.0)),
				(float) wrapper.getHeight());
		canvas.DrawRect(rect, barColor, true, Common.DipToCurrent(1));
		canvas.Invalidate();
		canvas.Release();
		return "";
	}

	public Common.ResumableSubWrapper _multiusewritetofile(String path, String fileName, boolean override) throws Exception {
		ResumableSub_MultiUseWriteToFile writer = new ResumableSub_MultiUseWriteToFile(this, path, fileName, override);
		writer.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), writer);
	}

	// Returns the index of the notification tracker with the given id, or -1.
	public int _findtrackerindex(String id) throws Exception {
		// An uninitialized list gives -1, the same result as an id that is not found.
		if (Common.Not(_notificationtrackers.IsInitialized())) {
			return -1;
		}
		int size = _notificationtrackers.getSize();
		for (int i = 0; i < size; i++) {
			// Ids are compared with equals, so matching is case-sensitive and the first of several
			// equal ids wins. A null id matches nothing.
			if (((_notification_tracker_type) _notificationtrackers.Get(i)).Id.equals(id)) {
				return i;
			}
		}
		return -1;
	}

	public void _overview_back_button_click() throws Exception {
		// Starts the resumable sub and returns at its first wait.
		new ResumableSub_Overview_Back_Button_Click(this).resume(ba, null);
	}


public String _overview_pages_clv_itemclick(int _index,Object _value) throws Exception{
int _selectedindex = 0;
boolean _nodata = false;
int _requestedreadings = 0;
_selectedindex = _index;
// switchObjectToInt gives the position of the first field equal to the index (0 to 3), or -1 for
// no match. If two of these fields hold the same value, the earlier one wins.
switch (BA.switchObjectToInt(_selectedindex,_overview_actions,_overview_realtime,_overview_graph,_overview_settings)) {
case 0: {
_showpage(_actions_page);
 break; }
case 1: {
_showpage(_realtime_numbers_page);
 break; }
case 2: {
_nodata = __c.True;
// The graph view is initialised once, on the first graph request.
if (__c.Not(_graphview.IsInitialized())) { 
_graphview._initialize(ba);
 };
// Series of loggers no longer connected (an opened file, an earlier realtime graph) are dropped.
_graphview.clearGraph();
final BA.IterableList group17 = _loggerprofiles;
final int groupLen17 = group17.getSize()
;int index17 = 0;
;
for (; index17 < groupLen17;index17++){
_logger_profile_type _profile = (_logger_profile_type)(group17.Get(index17));
if (_profile.NumReadings>0) { 
_nodata = __c.False;
// Reading counts become a request count, rounded up. For example, 100 readings give ceil(400 /
// 244) = 2, and 61 give exactly 1.
_requestedreadings = (int) (__c.Ceil(_profile.NumReadings*4.0/(double)244));
_requestloggerdata(_command_graphdata,_profile.Id,_requestedreadings);
 };
 }
;
// This stays true when the profile list is empty or every profile reports zero readings, so
// nothing was requested.
if (_nodata) { 
_showmessage("No data on devices.");
 }else {
// The page to come back to is remembered, and the graph page is stored as the target while the
// loading page is shown.
_lastpage = _currentpage;
_targetpage = _graph_page;
_showpage(_loading_page);
 };
 break; }
case 3: {
_previouspage = _currentpage;
_showpage(_app_settings_page);
 break; }
default: {
__c.LogImpl("45373982","Incorrect argument for overview CLV.",0);
 break; }
}
;
return "";
}
public void  _overview_reload_button_click() throws Exception{
ResumableSub_Overview_Reload_Button_Click rsub = new ResumableSub_Overview_Reload_Button_Click(this);
rsub.resume(ba, null);
}
public String  _overview_right_button_click() throws Exception{
// With zero or one logger there is nothing to step to, so the index and view stay unchanged.
if (_loggerprofiles.getSize()<=1) { 
_showmessage("Only one logger is connected");
if (true) return "";
 };
// The summary index is kept as a float but truncated to an int before stepping.
_overview_summary_index = (float) (_stepindex((int) (_overview_summary_index),__c.True,_loggerprofiles.getSize()));
_refreshoverviewdevices();
return "";
}
public String  _drawbatteryindicator(float _percentage,anywheresoftware.b4a.objects.B4XCanvas _target) throws Exception{
float _x = 0f;
float _y = 0f;
float _margin = 0f;
int _textcomponent = 0;
int _strokecomponent = 0;
int _fillcomponent = 0;
float _width = 0f;
float _height = 0f;
float _headwidth = 0f;
float _fontsize = 0f;
String _txt = "";
anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont _txtfont = null;
anywheresoftware.b4a.objects.B4XCanvas.B4XRect _batrect = null;
anywheresoftware.b4a.objects.B4XCanvas.B4XRect _innerrect = null;
anywheresoftware.b4a.objects.B4XCanvas.B4XRect _headrect = null;
anywheresoftware.b4a.objects.B4XCanvas.B4XRect _txtsize = null;
_percentage = _batterypercent(_percentage);
_x = (float) (__c.DipToCurrent((int) (20)));
_y = (float) (__c.DipToCurrent((int) (54)));
_margin = (float) (__c.DipToCurrent((int) (2)));
_textcomponent = _apptheme._getnamedcolor(_themename,_apptheme._primary_text);
_strokecomponent = _apptheme._getnamedcolor(_themename,_apptheme._selection_text);
// Above 40 uses the high colour, below 20 the low one, and 20 to 40 inclusive the mid colour.
if (_percentage>40) { 
_strokecomponent = _apptheme._getnamedcolor(_themename,_apptheme._accent_text);
 }else 
if (_percentage<20) { 
_strokecomponent = _apptheme._getnamedcolor(_themename,_apptheme._success_text);
 };
// The fill is the stroke colour at alpha 127, roughly half transparent.
_fillcomponent = _apptheme._withalpha(_strokecomponent,(int) (127));
_width = (float) (__c.DipToCurrent((int) (50)));
_height = (float) (__c.DipToCurrent((int) (18)));
_headwidth = (float) (__c.DipToCurrent((int) (4)));
_batrect = new anywheresoftware.b4a.objects.B4XCanvas.B4XRect();
_batrect.Initialize(_x,_y,(float) (_x+_width),(float) (_y+_height));
_innerrect = new anywheresoftware.b4a.objects.B4XCanvas.B4XRect();
// The fill is inset by the margin on every side so it sits inside the outline.
_innerrect.Initialize((float) (_batrect.getLeft()+_margin),(float) (_batrect.getTop()+_margin),(float) (_batrect.getRight()-_margin),(float) (_batrect.getBottom()-_margin));
_target.DrawRect(_innerrect,_fillcomponent,__c.True,__c.DipToCurrent((int) (1)));
// the outline stroke is centred on the rectangle's edge
_batrect.setLeft((float) (_batrect.getLeft()+_margin/(double)2));
_batrect.setRight((float) (_batrect.getRight()-_margin/(double)2));
_batrect.setTop((float) (_batrect.getTop()+_margin/(double)2));
_batrect.setBottom((float) (_batrect.getBottom()-_margin/(double)2));
// A stroke as wide as the margin, inset by half of it, puts the outer edge on the original
// rectangle. A 2 dip stroke needs a 1 dip inset.
_target.DrawRect(_batrect,_strokecomponent,__c.False,(float) (_margin));
_headrect = new anywheresoftware.b4a.objects.B4XCanvas.B4XRect();
// The terminal covers the middle third of the body height, just right of the body.
_headrect.Initialize((float) (_x+_width),(float) (_y+_height*1/3.0),(float) (_x+_width+_headwidth),(float) (_y+_height*2/3.0));
_target.DrawRect(_headrect,_strokecomponent,__c.True,__c.DipToCurrent((int) (1)));
_txtfont = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont();
_fontsize = (float) (12);
_txtfont = _generalhelper._createfont((float) (_fontsize),__c.False);
// At most one decimal is shown, so 57.26 gives "57.3%" and 50 gives "50%".
_txt = __c.NumberFormat(_percentage,(int) (1),(int) (1))+"%";
_txtsize = _target.MeasureText(_txt,_txtfont);
// The text is centred on the body. The y value is the baseline, so adding half the text height
// centres it vertically.
_target.DrawText(_txt,_x+_width/(double)2-(_txtsize.getWidth()/(double)2),_y+_height/(double)2+_txtsize.getHeight()/(double)2,_txtfont,_textcomponent,BA.getEnumFromString(TextAlignment.class,"LEFT"));
return "";
}
// moves the index one step and wraps around at both ends
public int  _stepindex(int _old,boolean _forwards,int _maxlength) throws Exception{
int _new = 0;
_new = _old;
if (_forwards) { 
_new = (int) (_new+1);}
else {
_new = (int) (_new-1);};
// maxlength must be at least 1. With 0, stepping backwards returns -1. For example, old 0
// backwards with maxlength 3 gives 2, and old 2 forwards gives 0.
if (_new<0) { 
_new = (int) (_maxlength-1);};
if (_new>_maxlength-1) { 
_new = (int) (0);};
if (true) return _new;
return 0;
}
public String  _populateoverviewlist(b4j.example.customlistview _clv,int _selecteditem) throws Exception{
int _choice = 0;
float _basewidth = 0f;
float _baseheight = 0f;
B4XViewWrapper _itempanel = null;
anywheresoftware.b4a.objects.B4XCanvas _drawtarget = null;
float _topmargin = 0f;
float _sidemargins = 0f;
// The list is cleared first so repeated calls do not duplicate items.
_clv._clear();
{
final int step3 = 1;
final int limit3 = (int) (_num_overview_fields-1);
// One item is built per overview field. With zero fields the list stays empty.
for (_choice = (int) (0) ; (step3 > 0 && _choice <= limit3) || (step3 < 0 && _choice >= limit3); _choice = ((int)(0 + _choice + step3)) ) {
_basewidth = (float) (_clv._asview().getWidth());
_baseheight = (float) (__c.DipToCurrent((int) (100)));
_itempanel = new B4XViewWrapper();
_itempanel = _xui.CreatePanel(ba,"");
_drawtarget = new anywheresoftware.b4a.objects.B4XCanvas();
_topmargin = (float) (__c.DipToCurrent((int) (2)));
_sidemargins = (float) (__c.DipToCurrent((int) (0)));
_itempanel.SetLayoutAnimated((int) (0),(double) (_sidemargins),(double) (__c.DipToCurrent((int) (0))),_basewidth,_baseheight);
// The 2 dip top margin doubles as the border width, with 10 dip corner radius.
_itempanel.SetColorAndBorder(_apptheme._getnamedcolor(_themename,_apptheme._primary_background),_topmargin,_apptheme._getnamedcolor(_themename,_apptheme._primary_background_2),__c.DipToCurrent((int) (10)));
_drawtarget.Initialize(ba,_itempanel);
_drawoverviewitem(_drawtarget,_topmargin,(float) (_itempanel.getWidth()),_selecteditem,_choice);
_clv._add(_itempanel,"");
 }
};
return "";
}
public String  _drawdividerpanel() throws Exception{
B4XViewWrapper _overviewpanel = null;
anywheresoftware.b4a.objects.B4XCanvas _drawtarget = null;
anywheresoftware.b4a.objects.B4XCanvas.B4XRect _rect = null;
_overviewpanel = new B4XViewWrapper();
_overviewpanel = _overview_divider_panel;
_drawtarget = new anywheresoftware.b4a.objects.B4XCanvas();
_drawtarget.Initialize(ba,_overviewpanel);
_rect = new anywheresoftware.b4a.objects.B4XCanvas.B4XRect();
_rect.Initialize(__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (0)),(float) (_overviewpanel.getWidth()),(float) (_overviewpanel.getHeight()));
// The whole panel is filled with the background before the line is drawn over it.
_drawtarget.DrawRect(_rect,_apptheme._getnamedcolor(_themename,_apptheme._primary_background),__c.True,__c.DipToCurrent((int) (1)));
// thin horizontal line through the middle of the panel
_rect.Initialize(__c.DipToCurrent((int) (0)),(float) (_overviewpanel.getHeight()/(double)2-__c.DipToCurrent((int) (1))),(float) (_overviewpanel.getWidth()),(float) (_overviewpanel.getHeight()/(double)2+__c.DipToCurrent((int) (1))));
// The line spans half height minus 1 dip to plus 1 dip. A 20 dip panel gives 9 to 11.
_drawtarget.DrawRect(_rect,_apptheme._getnamedcolor(_themename,_apptheme._primary_text),__c.True,__c.DipToCurrent((int) (1)));
// Invalidate comes before Release, and the canvas is not used afterwards.
_drawtarget.Invalidate();
_drawtarget.Release();
return "";
}
public String  _drawfittedtext(String _txt,float _w,float _h,anywheresoftware.b4a.objects.B4XCanvas _target) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont _txtfont = null;
float _fontsize = 0f;
float _x = 0f;
float _y = 0f;
anywheresoftware.b4a.objects.B4XCanvas.B4XRect _txtsize = null;
int _txtcomponent = 0;
_txtfont = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont();
// The font starts at 18 and drops by 1 per measurement.
_fontsize = (float) (18);
_txtfont = _generalhelper._createfont((float) (_fontsize),__c.True);
_txtcomponent = 0;
_txtcomponent = _apptheme._getnamedcolor(_themename,_apptheme._primary_text);
_x = (float) (__c.DipToCurrent((int) (20)));
_y = (float) (__c.DipToCurrent((int) (22)));
_txtsize = new anywheresoftware.b4a.objects.B4XCanvas.B4XRect();
_txtsize = _target.MeasureText(_txt,_txtfont);
// shrink the font until the text fits into the available width, or down to size 1
while (_txtsize.getWidth()+_x+_w*2>=_h && _fontsize>1) {
_fontsize = (float) (_fontsize-1);
_txtfont = _generalhelper._createfont((float) (_fontsize),__c.True);
_txtsize = _target.MeasureText(_txt,_txtfont);
 }
;
// The text height is added because y is the baseline, keeping the top of the text near y.
_target.DrawText(_txt,_x,(float) (_y+_txtsize.getHeight()),_txtfont,_txtcomponent,BA.getEnumFromString(TextAlignment.class,"LEFT"));
return "";
}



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
			_secondary_label_text = BA.NumberToString((double) _profile.NumReadings/Common.Max(1,_number_of_active_sensors))+" sets";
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
		// Shrink the font until the text fits the available width, or down to size 1
		while (_r.getWidth()+_x_location+_x*2.0F>=_width && _desired_font_size>1) {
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
		_poweroffconfirmed = false;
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
    public String _ps_eq_commit_button_click() throws Exception{
b4j.example.b4xmainpage._ps_equation_type _thiseq = null;
if (__c.Not(_validateequationfields())) { 
return "";
}
// Writes in place into the bank entry for the shown input and selected equation; validation has
// already rejected selectedEquation == -1.
_thiseq = _equationbank[_inputindex][_selectedequation];
_thiseq.Description = _ps_eq_description_textfield.getText();
_thiseq.VarType = _ps_eq_type_textfield.getText();
_thiseq.Unit = _ps_eq_unit_textfield.getText();
// Parsed as double then narrowed to float, so stored values carry float precision; 0.1 is kept as
// 0.100000001490116...
_thiseq.Offset = (float) (Double.parseDouble(_ps_eq_offset_textfield.getText()));
_thiseq.Multiplier = (float) (Double.parseDouble(_ps_eq_multiplier_textfield.getText()));
_thiseq.Filter = _filterindex;
saveEquationBank();
_graphview._setequationbank(_equationbank);
_showmessage("Equation "+BA.NumberToString(_selectedequation)+" set for "+_ps_input_strings[_inputindex]+" bank.");
// Clears the selection so the next commit needs a fresh choice.
_selectedequation = (int) (-1);
_refreshselectiondisplay();
_refreshvisiblerange();
return "";
}
public String  _refreshselectiondisplay() throws Exception{
// Loads the selected equation of the shown bank into the editor; -1 clears it.
_showequation(_inputindex,_selectedequation);
return "";
}
public String _ps_eq_config_panel_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper EventData) throws Exception{
_ps_eq_config_panel_pressevent((float) (EventData.getX()),(float) (EventData.getY()));
return "";
}
public String _ps_eq_config_panel_pressevent(float x,float y) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _panel = null;
int _num_quantities = 0;
_panel = new B4XViewWrapper();
_num_quantities = 0;
_panel = _ps_eq_config_panel;
_num_quantities = _ps_input_strings.length;
// Right half steps forward, left half steps back, wrapping around
if (x>_panel.getWidth()/(double)2) { 
_inputindex = (int) ((_inputindex+1)%_num_quantities);
 }else {
// Java % keeps the sign of the dividend, so -1 % n is -1; adding n and taking % again maps it to
// n-1. Example: index 0 with 4 entries gives ((-1 % 4) + 4) % 4 = 3. An empty options array makes
// % throw ArithmeticException.
_inputindex = (int) (((_inputindex-1)%_num_quantities+_num_quantities)%_num_quantities);
 };
_drawbackbutton(_panel,_ps_input_strings[_inputindex]);
// The list shown depends on _inputindex, so it is rebuilt after the bank changes.
_refreshequationlist();
return "";
}
public String _ps_eq_description_textfield_textchanged(String OldText,String NewText) throws Exception{
// An emptied field shows no prompt.
if (NewText.equalsIgnoreCase("")) { 
if (true) return "";};
if (_selectedequation==-1) { 
_showmessage("Select an equation to change. ");
 };
return "";
}
public String _ps_eq_filter_panel_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper EventData) throws Exception{
_ps_eq_filter_panel_pressevent((float) (EventData.getX()),(float) (EventData.getY()));
return "";
}
public String _ps_eq_filter_panel_pressevent(float x,float y) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _panel = null;
int _num_quantities = 0;
_panel = new B4XViewWrapper();
_num_quantities = 0;
_panel = _ps_eq_filter_panel;
_num_quantities = _generalhelper._ps_eq_filter_strings.length;
// Right half steps forward, left half steps back, wrapping around
if (x>_panel.getWidth()/(double)2) { 
_filterindex = (int) ((_filterindex+1)%_num_quantities);
 }else {
_filterindex = (int) (((_filterindex-1)%_num_quantities+_num_quantities)%_num_quantities);
 };
_drawbackbutton(_panel,_generalhelper._ps_eq_filter_strings[_filterindex]);
return "";
}
public String _ps_eq_h_back_button_click() throws Exception{
_showpage(_ps_equations_page);
return "";
}
public String _ps_eq_help_button_click() throws Exception{
_showpage(_ps_eq_help_page);
return "";
}
public String _ps_eq_main_clv_itemclick(int Index,Object Value) throws Exception{
// Clicks never select entry 0.
if (Index==0) { 
_showmessage("Equation zero cannot be changed.");
if (true) return "";
 };
// Clicking the selected equation again clears the selection
if (Index==_selectedequation) { 
// -1 means no equation is selected.
_selectedequation = (int) (-1);
 }else {
_selectedequation = Index;
 };
_refreshvisiblerange();
_showequation(_inputindex,_selectedequation);
return "";
}
public String _ps_eq_main_clv_visiblerangechanged(int FirstIndex,int LastIndex) throws Exception{
B4XViewWrapper _thisitem = null;
int _i = 0;
boolean _visible = false;
boolean _selected = false;
_thisitem = new B4XViewWrapper();
{
final int step5 = 1;
final int limit5 = (int) (_generalhelper._ps_eq_num_equations-1);
// Every item is rebuilt, not only the visible ones, so the selection and visibility flags stay
// current across the whole list.
for (_i = (int) (0); (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
_visible = false;
if (_i>=FirstIndex && _i<=LastIndex) { 
_visible = true;
 };
_selected = false;
if (_selectedequation==_i) { 
_selected = true;
 };
_thisitem = _createlistitem(_inputindex,_i,_selected,_visible);
// Old views are removed before the panel is replaced.
_ps_eq_main_clv._getpanel(_i).RemoveAllViews();
_ps_eq_main_clv._replaceat(_i,_thisitem,(int) (_thisitem.getHeight()),"");
 }
};
return "";
}
public String _ps_input_panel_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper EventData) throws Exception{
int _num_quantities = 0;
_num_quantities = 0;
_num_quantities = _ps_input_options.length;
if (EventData.getX()>_ps_input_panel.getWidth()/(double)2) { 
_ps_input_index = (int) ((_ps_input_index+1)%_num_quantities);
 }else {
_ps_input_index = (int) ((((_ps_input_index-1)%_num_quantities+_num_quantities)%_num_quantities));
 };
_refreshoptionpanels();
return "";
}
public String _ps_preview_button_click() throws Exception{
b4j.example.b4xmainpage._ps_equation_type _thiseqtocopy = null;
if (_isvalidequationnumber()==__c.False) { 
_showmessage("Incorrect equation number.");
if (true) return "";
 };
// Reads from the bank chosen on the options page (_ps_input_index), not the one on the equations
// page (_inputindex).
_thiseqtocopy = _equationbank[_ps_input_index][(int) (Double.parseDouble(_ps_equation_textfield.getText()))];
_showmessage("Equation Preview"+__c.CRLF+_thiseqtocopy.Description);
return "";
}
public String _ps_proceed_button_click() throws Exception{
List _selecteddevices = null;
int _final_value = 0;
anywheresoftware.b4a.objects.collections.List _pendingcommandstemp = null;
b4j.example.b4xmainpage._custom_command_type _thiscommand = null;
int _deviceindex = 0;
b4j.example.b4xmainpage._logger_profile_type _thisprofile = null;
int _k = 0;
int[] _spvalues = null;
int[] _eqvalues = null;
_selecteddevices = new List();
_selecteddevices.Initialize();
{
// A true entry at position i means the profile at position i in _loggerprofiles is selected.
final int limit2 = (int) (_deviceselected.getSize()-1);
for (int _i = 0; _i <= limit2; _i++) {
if (BA.ObjectToBoolean(_deviceselected.Get(_i))) { 
_selecteddevices.Add((Object)(_i));
 }
}
};
if (_selecteddevices.getSize()==0) { 
_showmessage("Please select one or more devices. This page only applies to Process Signal loggers.");
if (true) return "";
 };
if (_isvalidequationnumber()==__c.False) { 
_showmessage("Incorrect equation number.");
if (true) return "";
 };
// Pack supply, input and timing options into one setting value
_final_value = __c.Bit.ShiftLeft(_ps_supply_options[_ps_supply_index],(int) (0));
// Fields sit at bit 0 (supply), bit 4 (input) and bit 6 (timing), so supply values must fit in 4
// bits and input values in 2 bits or they spill into the next field. Example: supply 2, input 1,
// timing 3 gives 2 | 16 | 192 = 210.
_final_value = __c.Bit.Or(__c.Bit.ShiftLeft(_ps_input_options[_ps_input_index],(int) (4)),_final_value);
_final_value = __c.Bit.Or(__c.Bit.ShiftLeft(_ps_timing_options[_ps_timing_index],(int) (6)),_final_value);
_pendingcommandstemp = new anywheresoftware.b4a.objects.collections.List();
_pendingcommandstemp.Initialize();
{
final int groupLen = _selecteddevices.getSize();
for (int _i = 0; _i < groupLen; _i++) {
_deviceindex = (int) (BA.ObjectToNumber(_selecteddevices.Get(_i)));
_thisprofile = (b4j.example.b4xmainpage._logger_profile_type)(_loggerprofiles.Get(_deviceindex));
// Each device gets two commands, SP then EQ, each expecting one notification.
_thiscommand = new b4j.example.b4xmainpage._custom_command_type();
_thiscommand.Initialize();
_thiscommand.DeviceIndex = _deviceindex;
_thiscommand.ExpectedNotifications = (int) (1);
// Only element 0 is replaced; the remaining values come from the profile's current settings and
// are sent back unchanged.
_spvalues = (int[])(_loggersettings._getlistvalue(_thisprofile.AllSettings,_loggersettings._span,(int) (0)));
_spvalues[(int) (0)] = _final_value;
_thiscommand.Command = "S S SP "+_loggersettings._formatsettingvalue(_loggersettings._span,_spvalues);
_pendingcommandstemp.Add((Object)(_thiscommand));
_thiscommand = new b4j.example.b4xmainpage._custom_command_type();
_thiscommand.Initialize();
_thiscommand.DeviceIndex = _deviceindex;
_thiscommand.ExpectedNotifications = (int) (1);
_eqvalues = (int[])(_loggersettings._getlistvalue(_thisprofile.AllSettings,_loggersettings._equation,(int) (0)));
_eqvalues[(int) (0)] = (int) (Double.parseDouble(_ps_equation_textfield.getText()));
_thiscommand.Command = "S S EQ "+_loggersettings._formatsettingvalue(_loggersettings._equation,_eqvalues);
_pendingcommandstemp.Add((Object)(_thiscommand));
}
};
// The list is swapped in only once fully built, and before _sendnextcommand reads it.
_pendingcommands = _pendingcommandstemp;
// The first command goes out before the actions page is shown and the summary drawn.
_sendnextcommand();
_showpage(_actions_page);
_targetpage = _actions_page;
clearLoggerList();
return "";
}
public String _ps_supply_panel_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper EventData) throws Exception{
int _num_quantities = 0;
_num_quantities = 0;
_num_quantities = _ps_supply_options.length;
if (EventData.getX()>_ps_supply_panel.getWidth()/(double)2) { 
_ps_supply_index = (int) ((_ps_supply_index+1)%_num_quantities);
 }else {
_ps_supply_index = (int) ((((_ps_supply_index-1)%_num_quantities+_num_quantities)%_num_quantities));
 };
_refreshoptionpanels();
return "";
}
public String _ps_timing_panel_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper EventData) throws Exception{
int _num_quantities = 0;
_num_quantities = 0;
_num_quantities = _ps_timing_options.length;
if (EventData.getX()>_ps_timing_panel.getWidth()/(double)2) { 
_ps_timing_index = (int) ((_ps_timing_index+1)%_num_quantities);
 }else {
_ps_timing_index = (int) ((((_ps_timing_index-1)%_num_quantities+_num_quantities)%_num_quantities));
 };
_refreshoptionpanels();
return "";
}
public boolean _isvalidequationnumber() throws Exception{
int _equationnumber = 0;
if (_ps_equation_textfield.getText().equalsIgnoreCase("")) { 
if (true) return __c.False;
 };
// Must be a whole number
if (__c.IsNumber(_ps_equation_textfield.getText())==__c.False || __c.Not(_ps_equation_textfield.getText().contains("."))==__c.False) { 
if (true) return __c.False;
 };
_equationnumber = (int) (Double.parseDouble(_ps_equation_textfield.getText()));
// Valid numbers run from 0 to _ps_eq_num_equations - 1.
if (_equationnumber<0 || _equationnumber>_generalhelper._ps_eq_num_equations-1) { 
if (true) return __c.False;
 };
if (true) return __c.True;
return false;
}
public String _refreshoptionpanels() throws Exception{
_drawbackbutton(_ps_supply_panel,_ps_supply_strings[_ps_supply_index]);
_drawbackbutton(_ps_input_panel,_ps_input_strings[_ps_input_index]);
_drawbackbutton(_ps_timing_panel,_ps_timing_strings[_ps_timing_index]);
return "";
}
public boolean _validateequationfields() throws Exception{
if (_selectedequation==-1) { 
_showmessage("Select an equation number to change (entries will be reset).");
if (true) return __c.False;
 };
// Accepts 1 to 40 characters inclusive; the type and unit checks below accept 1 to 20.
if (_ps_eq_description_textfield.getText().length()>40 || _ps_eq_description_textfield.getText().length()==0) { 
_showmessage("Description should be under 40 characters long.");
if (true) return __c.False;
 };
if (_ps_eq_type_textfield.getText().length()>20 || _ps_eq_type_textfield.getText().length()==0) { 
_showmessage("Variable type should be under 20 characters long.");
if (true) return __c.False;
 };
if (_ps_eq_unit_textfield.getText().length()>20 || _ps_eq_unit_textfield.getText().length()==0) { 
_showmessage("Unit name should be under 20 characters long.");
if (true) return __c.False;
 };
if (__c.IsNumber(_ps_eq_offset_textfield.getText())==__c.False) { 
_showmessage("Offset field should be a number.");
if (true) return __c.False;
 };
if (__c.IsNumber(_ps_eq_multiplier_textfield.getText())==__c.False) { 
_showmessage("Multiplier field should be a number.");
if (true) return __c.False;
 };
if (true) return __c.True;
return false;
}

	
	public anywheresoftware.b4a.objects.B4XViewWrapper _createequationrow(float _width,boolean _select,int _mainindex,b4j.example.b4xmainpage._ps_equation_type _equation,boolean _visible) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
anywheresoftware.b4a.objects.B4XCanvas _c = null;
float _padding = 0f;
float _border = 0f;
int _right = 0;
float _textleft = 0f;
float _rightmargin = 0f;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont _xfont = null;
int _color = 0;
anywheresoftware.b4a.objects.B4XCanvas.B4XRect _r = null;
String _fstring = "";
anywheresoftware.b4a.objects.B4XCanvas.B4XRect _xoffset = null;
anywheresoftware.b4a.objects.B4XCanvas.B4XRect _xmplier = null;
anywheresoftware.b4a.objects.B4XCanvas.B4XRect _xfilter = null;
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = _xui.CreatePanel(ba,"");
_c = new anywheresoftware.b4a.objects.B4XCanvas();
// The row height is fixed at 80 dip whether or not it is visible, which keeps list positions
// stable when placeholders are swapped for drawn rows.
_p.SetLayoutAnimated((int) (0),(double) (__c.DipToCurrent((int) (0))),(int) (__c.DipToCurrent((int) (0))),_width,(float) (__c.DipToCurrent((int) (80))));
// Invisible rows only get an empty placeholder panel
if (__c.Not(_visible)) { 
return _p;};
_c.Initialize(ba,_p);
_padding = (float) (__c.DipToCurrent((int) (2)));
_border = (float) (__c.DipToCurrent((int) (10)));
drawRoundedPanel(_p,_c,_padding,_border,_apptheme._getnamedcolor(_themename,_apptheme._primary_background_2),_select);
_xfont = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont();
_xfont = _generalhelper._createfont((float) (60),__c.True);
_color = _apptheme._getnamedcolor(_themename,_apptheme._primary_text);
_r = _c.MeasureText(BA.NumberToString(_mainindex),_xfont);
_c.DrawText(BA.NumberToString(_mainindex),(double) (__c.DipToCurrent((int) (10))),(float) (_r.getHeight()+__c.DipToCurrent((int) (20))),_xfont,_color,BA.getEnumFromString(TextAlignment.class,"LEFT"));
_right = __c.DipToCurrent((int) (40));
_textleft = (float) (__c.DipToCurrent((int) (100)));
_fstring = _equation.VarType;
_xfont = _generalhelper._createfont((int) (20),__c.True);
_color = _apptheme._getnamedcolor(_themename,_apptheme._primary_text);
_r = _c.MeasureText(_fstring,_xfont);
// Shorten the text until it fits left of the right-hand column
while (_textleft+_r.getWidth()+_right+_padding*2.0>_width && _fstring.length()>3) {
// Each pass cuts four characters and appends "...", so the text shrinks by one character per pass,
// e.g. "Temperature" (11) becomes "Tempera..." (10). The loop stops at three characters even if
// the text still overflows.
_fstring = _fstring.substring((int) (0),(int) (__c.Max(_fstring.length()-4,0)))+"...";
_r = _c.MeasureText(_fstring,_xfont);
 }
;
_c.DrawText(_fstring,_textleft,(float) (_r.getHeight()+__c.DipToCurrent((int) (16))),_xfont,_color,BA.getEnumFromString(TextAlignment.class,"LEFT"));
_textleft = (float) (__c.DipToCurrent((int) (100)));
_fstring = _equation.Description;
_xfont = _generalhelper._createfont((int) (14),__c.False);
_color = _apptheme._getnamedcolor(_themename,_apptheme._secondary_text);
_r = _c.MeasureText(_fstring,_xfont);
while (_textleft+_r.getWidth()+_right+_padding*2.0>_width && _fstring.length()>3) {
_fstring = _fstring.substring((int) (0),(int) (__c.Max(_fstring.length()-4,0)))+"...";
_r = _c.MeasureText(_fstring,_xfont);
 }
;
_c.DrawText(_fstring,_textleft,(float) (_r.getHeight()+__c.DipToCurrent((int) (50))),_xfont,_color,BA.getEnumFromString(TextAlignment.class,"LEFT"));
_rightmargin = (float) (__c.DipToCurrent((int) (5)));
_fstring = __c.NumberFormat2(_equation.Offset,(int) (1),(int) (1),(int) (1),__c.False);
// Only non-negative offsets get an explicit plus sign, because negative numbers already carry a
// minus. For example, 2.5 is drawn as "+2.5" and 0 as "+0.0".
if (_equation.Offset>=0) { 
_fstring = "+"+_fstring;};
_xfont = _generalhelper._createfont((int) (14),__c.False);
_color = _apptheme._getnamedcolor(_themename,_apptheme._primary_text);
_xoffset = _c.MeasureText(_fstring,_xfont);
_c.DrawText(_fstring,(double) (_p.getWidth()-_rightmargin),(float) (_xoffset.getHeight()+__c.DipToCurrent((int) (20))),_xfont,_color,BA.getEnumFromString(TextAlignment.class,"RIGHT"));
_fstring = "x"+__c.NumberFormat2(_equation.Multiplier,(int) (1),(int) (1),(int) (1),__c.False);
_xfont = _generalhelper._createfont((int) (14),__c.False);
_color = _apptheme._getnamedcolor(_themename,_apptheme._primary_text);
_xmplier = _c.MeasureText(_fstring,_xfont);
_c.DrawText(_fstring,(double) (_p.getWidth()-_rightmargin),(float) (_xmplier.getHeight()+__c.DipToCurrent((int) (36))),_xfont,_color,BA.getEnumFromString(TextAlignment.class,"RIGHT"));
// Filter must be a valid index into the filter string table, or this lookup throws.
_fstring = _generalhelper._ps_eq_filter_strings[_equation.Filter];
_xfont = _generalhelper._createfont((int) (14),__c.False);
_color = _apptheme._getnamedcolor(_themename,_apptheme._primary_text);
_xfilter = _c.MeasureText(_fstring,_xfont);
_c.DrawText(_fstring,(double) (_p.getWidth()-_rightmargin),(float) (_xfilter.getHeight()+__c.DipToCurrent((int) (52))),_xfont,_color,BA.getEnumFromString(TextAlignment.class,"RIGHT"));
// The canvas is invalidated before it is released so the drawing reaches the panel.
_c.Invalidate();
_c.Release();
return _p;
}
public b4j.example.b4xmainpage._ps_equation_type  _createdefaultequation(int _index) throws Exception{
b4j.example.b4xmainpage._ps_equation_type _equation = null;
_equation = new b4j.example.b4xmainpage._ps_equation_type();
_equation.Initialize();
// The index is matched against the input range constants in that order. An index matching none of
// them keeps the Initialize defaults, including a multiplier of 0.
switch (BA.switchObjectToInt(_index,_ps_input_3_3_v,_ps_input_5_v,_ps_input_10_v,_ps_input_4_20_ma)) {
case 0:
_equation.Description = "Unmodified Voltage 0-3.3 V";
_equation.VarType = "Voltage";
_equation.Unit = "V";
_equation.Offset = 0.0;
_equation.Multiplier = 1.0;
_equation.Filter = _generalhelper._ps_eq_filter_no;
 break;
case 1:
_equation.Description = "Unmodified Voltage 0-5 V";
_equation.VarType = "Voltage";
_equation.Unit = "V";
_equation.Offset = 0.0;
_equation.Multiplier = 1.0;
_equation.Filter = _generalhelper._ps_eq_filter_no;
 break;
case 2:
_equation.Description = "Unmodified Voltage 0-10 V";
_equation.VarType = "Voltage";
_equation.Unit = "V";
_equation.Offset = 0.0;
_equation.Multiplier = 1.0;
_equation.Filter = _generalhelper._ps_eq_filter_no;
 break;
case 3:
_equation.Description = "Unmodified Current 4-20 mA";
_equation.VarType = "Current";
_equation.Unit = "mA";
_equation.Offset = 0.0;
_equation.Multiplier = 1.0;
_equation.Filter = _generalhelper._ps_eq_filter_no;
 break;
}
;
return _equation;
}
public String  _showequation(int _inpindex,int _eqindex) throws Exception{
b4j.example.b4xmainpage._ps_equation_type _equation = null;
// An index of -1 means no equation is selected: clear the editor
if (_eqindex==-1) { 
_ps_eq_description_textfield.setText("");
_ps_eq_type_textfield.setText("");
_ps_eq_unit_textfield.setText("");
_ps_eq_offset_textfield.setText("");
_ps_eq_multiplier_textfield.setText("");
_drawbackbutton(_ps_eq_filter_panel,_generalhelper._ps_eq_filter_strings[_generalhelper._ps_eq_filter_no]);
// _filterindex is kept in step with the filter shown in the editor, in both branches.
_filterindex = _generalhelper._ps_eq_filter_no;
 }else {
// eqindex must be a valid slot within the bank of inpindex.
_equation = _equationbank[_inpindex][_eqindex];
_ps_eq_description_textfield.setText(_equation.Description);
_ps_eq_type_textfield.setText(_equation.VarType);
_ps_eq_unit_textfield.setText(_equation.Unit);
_ps_eq_offset_textfield.setText(BA.NumberToString(_equation.Offset));
_ps_eq_multiplier_textfield.setText(BA.NumberToString(_equation.Multiplier));
_drawbackbutton(_ps_eq_filter_panel,_generalhelper._ps_eq_filter_strings[_equation.Filter]);
_filterindex = _equation.Filter;
 };
return "";
}
public String  _showhelpdescription() throws Exception{
_ps_eq_h_description_label.setText("A process signal equation is a custom transformation applied to raw voltage or current data. To set an equation, select the input range (each has its own equation bank) and an equation to change in the main list. Add a short description, the physical quantity (e.g. Pressure), and the unit abbreviation (e.g. PSI). The offset is the first transformation. It is a number added to or subtracted from the raw data. The multiplier is then used to amplify the offset data. Finally, the filter (if enabled) sets all transformed data outside of the specified range to zero. For example, filtering for >=0.0 will produce a graph that has entirely positive values.");
return "";
}
public String  _refreshequationlist() throws Exception{
int _j = 0;
boolean _visible = false;
boolean _selected = false;
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
// Fill the list with placeholder rows the first time
if (_ps_eq_main_clv._getsize()==0) { 
{
final int step5 = 1;
// One row is added per equation slot, so row index j matches the equation index within the bank.
final int limit5 = (int) (_generalhelper._ps_eq_num_equations-1);
for (_j = (int) (0) ; (step5 > 0 && _j <= limit5) || (step5 < 0 && _j >= limit5); _j = ((int)(0 + _j + step5)) ) {
_ps_eq_main_clv._add(_createlistitem(_inputindex,_j,__c.False,__c.False),"");
 }
};
 };
{
final int step8 = 1;
final int limit8 = (int) (_generalhelper._ps_eq_num_equations-1);
for (_j = (int) (0) ; (step8 > 0 && _j <= limit8) || (step8 < 0 && _j >= limit8); _j = ((int)(0 + _j + step8)) ) {
// Only rows currently on screen get a full drawing. The rest stay as cheap placeholders that are
// redrawn when they scroll into view.
_visible = (boolean) ((_j>=_ps_eq_main_clv._getfirstvisibleindex() && _j<=_ps_eq_main_clv._getlastvisibleindex()));
_selected = (boolean) ((_selectedequation==_j));
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = _createlistitem(_inputindex,_j,_selected,_visible);
// Old child views are cleared before the row is replaced, so redrawn content does not stack on the
// previous panel.
_ps_eq_main_clv._getpanel(_j).RemoveAllViews();
_ps_eq_main_clv._replaceat(_j,_p,(int) (_p.getHeight()),"");
 }
};
// The header shows the current input range, which selects the bank whose equations are listed.
_drawbackbutton(_ps_eq_config_panel,_ps_input_strings[_inputindex]);
_showequation(_inputindex,_selectedequation);
return "";
}
public String  _refreshequations() throws Exception{
int _i = 0;
int _j = 0;
// Reset every bank to the default equation of its input range
{
final int step3 = 1;
final int limit3 = (int) (_ps_num_input_strings-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
{
final int step4 = 1;
final int limit4 = (int) (_generalhelper._ps_eq_num_equations-1);
for (_j = (int) (0) ; (step4 > 0 && _j <= limit4) || (step4 < 0 && _j >= limit4); _j = ((int)(0 + _j + step4)) ) {
// The default comes from the bank index, so bank order must follow the input range constants. This
// overwrites every equation the user has edited.
_equationbank[_i][_j] = _createdefaultequation(_i);
 }
};
 }
};
// The selected equation view and the visible range are refreshed after the banks are reset, so
// they show the new defaults.
loadEquationBank();
// The list's visible rows are only redrawn while the equations page is showing.
if (_currentpage==_ps_equations_page) { 
_refreshvisiblerange();};
// The graph is initialized lazily here so it can receive the bank before it is first shown.
if (__c.Not(_graphview.IsInitialized())) { 
_graphview._initialize(ba);};
_graphview._setequationbank(_equationbank);
return "";
}
public anywheresoftware.b4a.objects.B4XViewWrapper  _createlistitem(int _input,int _mainindex,boolean _select,boolean _visible) throws Exception{
// The row is drawn at the list's current width, so it should be called after the list has been
// laid out.
return _createequationrow((float) (_ps_eq_main_clv._asview().getWidth()),_select,_mainindex,_equationbank[_input][_mainindex],_visible);
}
public String  _refreshvisiblerange() throws Exception{
// Runs the visible range handler for the rows already on screen, as if the list had scrolled.
_ps_eq_main_clv_visiblerangechanged(_ps_eq_main_clv._getfirstvisibleindex(),_ps_eq_main_clv._getlastvisibleindex());
return "";
}

	/**
	 * A selectionIndex of -1 means nothing is selected.
	 */
	public String resetSelection() throws Exception{
		_selectedequation = -1;
		_filterindex = _generalhelper._ps_eq_filter_no;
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
			refreshMemorySizeDeviceList();};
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
public String  _flashlight_back_button_click() throws Exception{
_flashlight_device_clv._clear();
_showpage(_actions_page);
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
cancelAllPolls();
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



    // Builds a panel showing the logger's serial number, type and the channel's current reading.
    public B4XViewWrapper _createreadingpanel(float _width, int _loggerindex, int _channelindex, float _reading) throws Exception {
        // _loggerindex must be a valid index into _loggerprofiles.
        _logger_profile_type _profile = (_logger_profile_type) _loggerprofiles.Get(_loggerindex);
        B4XViewWrapper _panel = B4XViewWrapper.XUI.CreatePanel(this.ba, BA.ObjectToString(Common.Null));
        B4XCanvas _canvas = new B4XCanvas();
        float _panelheight = Common.DipToCurrent(120);
        float _borderwidth = Common.DipToCurrent(2);
        double _panelleft = Common.DipToCurrent(0);
        _panel.SetLayoutAnimated(0, _panelleft, Common.DipToCurrent(0), _width, _panelheight);
        int _bgcolor = _apptheme._getnamedcolor(_themename, _apptheme._primary_background);
        int _bordercolor = _apptheme._getnamedcolor(_themename, _apptheme._primary_background_2);
        _panel.SetColorAndBorder(_bgcolor, _borderwidth, _bordercolor, Common.DipToCurrent(10));
        _canvas.Initialize(this.ba, _panel);
        String _serial = _loggersettings._getvaluetext(_profile.AllSettings, _loggersettings._serial_num, 0);
        loggersettings._sn_components_type _sncomponents = _loggersettings._parseserialnumber(_serial);
        float _toppadding = Common.DipToCurrent(18);
        float _left = Common.DipToCurrent(20);
        float _top = _toppadding;
        float _gap = Common.DipToCurrent(10);

        // Serial number line
        String _serialtext = _sncomponents.TrimmedNumber;
        float _serialfontsize = 20.0F;
        B4XViewWrapper.B4XFont _serialfont = _generalhelper._createfont(_serialfontsize, true);
        int _serialcolor = _apptheme._getnamedcolor(_themename, _apptheme._primary_text);
        B4XCanvas.B4XRect _serialrect = B4XCanvas.MeasureText(_serialtext, _serialfont);
        _canvas.DrawText(_serialtext, _left, _top + _serialrect.getHeight(), _serialfont, _serialcolor,
                BA.getEnumFromString(TextAlignment.class, "LEFT"));
        float _typetop = _top + _serialrect.getHeight() + _gap;

        // Logger type line, font shrunk until it fits the panel or down to size 1
        String _typetext = _sncomponents.LoggerType + " Logger";
        float _typefontsize = 14.0F;
        B4XViewWrapper.B4XFont _typefont = _generalhelper._createfont(_typefontsize, false);
        int _typecolor = _apptheme._getnamedcolor(_themename, _apptheme._secondary_text);
        B4XCanvas.B4XRect _typerect;
        // The loop stops once the text plus the left margin is narrower than the panel, or at size 1.
        for (_typerect = B4XCanvas.MeasureText(_typetext, _typefont); _typerect.getWidth() + _left >= _panel.getWidth() && _typefontsize > 1; _typerect = B4XCanvas.MeasureText(_typetext,
                _typefont)) {
            _typefontsize -= 1.0F;
            _typefont = _generalhelper._createfont(_typefontsize, false);
        }
        _canvas.DrawText(_typetext, _left, _typetop + _typerect.getHeight(), _typefont, _typecolor,
                BA.getEnumFromString(TextAlignment.class, "LEFT"));
        float _valuetop = _typetop + _typerect.getHeight() + _gap;

        int[] _channeltypes = (int[]) _loggersettings._getlistvalue(_profile.AllSettings,
                _loggersettings._channel_type, 0);
        // _channelindex must lie within this logger's channel type array. The equation choice
        // always uses element 0, whatever the channel.
        int _channeltype = ((int[]) _loggersettings._getlistvalue(_profile.AllSettings,
                _loggersettings._channel_type, 0))[_channelindex];
        int _loggertype = (int) BA.ObjectToNumber(_loggersettings._getlistvalue(_profile.AllSettings,
                _loggersettings._logger_type, 0));
        int _equationindex = ((int[]) _loggersettings._getlistvalue(_profile.AllSettings,
                _loggersettings._equation, 0))[0];
        int[] _equationoptions = (int[]) _loggersettings._getlistvalue(_profile.AllSettings,
                _loggersettings._span, 0);
        // Bits 4-5 of the first option byte select the equation group
        int _equationgroup = Bit.ShiftRight(Bit.And(_equationoptions[0], 48), 4);
        Map _unitprefs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                (java.util.Map) _prefshelper._getprefmap(_prefshelper._pref_units));
        float _value = _reading;
        String _unittext = _unitshelper._getchannelunitname(_channeltype, true);
        if (_unitprefs != null && _unitprefs.IsInitialized()) {
            _value = (float) _unitshelper._convert(_reading,
                    _unitshelper._getdefaultunit(_channeltype),
                    (int) BA.ObjectToNumber(_unitprefs.Get(BA.NumberToString(_channeltype))));
            int _preferredunit = (int) BA.ObjectToNumber(_unitprefs.Get(BA.NumberToString(_channeltype)));
            _unittext = _unitshelper._getunitname(_preferredunit, true);
        }
        if (_loggertype == _unitshelper._logger_process_signal) {
            // Both the group and the selected equation index must be within _equationbank's
            // bounds.
            _ps_equation_type _equation = _equationbank[_equationgroup][_equationindex];
            // The offset is added before the multiplier, and it acts on the value already
            // converted to the preferred unit. Example: 10 with offset 2 and multiplier 3 gives
            // 36.
            _value = (float) ((float) (_value + _equation.Offset) * _equation.Multiplier);
            // A plus filter turns negatives into 0, and a minus filter turns positives into 0. Any
            // other filter value leaves the result as is.
            if (_equation.Filter == _generalhelper._ps_eq_filter_plus) {
                _value = (float) Common.Max(0.0, _value);
            } else if (_equation.Filter == _generalhelper._ps_eq_filter_minus) {
                _value = (float) Common.Min(0.0, _value);
            }
            // The equation's unit replaces the preferred unit name set above.
            _unittext = _equation.Unit;
        }
        // The number has at least one integer digit, at most three decimals and no grouping. For
        // example, 12.25 gives "12.25 " plus the unit.
        String _valuetext = Common.NumberFormat2(_value, 1, 3, 0, false) + " " + _unittext;
        // A NaN reading is shown as "..." in place of a number.
        if (_valuetext.contains("NaN")) {
            _valuetext = _valuetext.replace("NaN", "...");
        }

        // Reading line, font shrunk until it fits the panel or down to size 1
        float _valuefontsize = 35.0F;
        B4XViewWrapper.B4XFont _valuefont = _generalhelper._createfont(_valuefontsize, false);
        int _valuecolor = _apptheme._getnamedcolor(_themename, _apptheme._secondary_text);
        B4XCanvas.B4XRect _valuerect;
        for (_valuerect = B4XCanvas.MeasureText(_valuetext, _valuefont); _valuerect.getWidth() + _left >= _panel.getWidth() && _valuefontsize > 1; _valuerect = B4XCanvas.MeasureText(_valuetext,
                _valuefont)) {
            _valuefontsize -= 1.0F;
            _valuefont = _generalhelper._createfont(_valuefontsize, false);
        }
        _canvas.DrawText(_valuetext, _left, _valuetop + _valuerect.getHeight(), _valuefont, _valuecolor,
                BA.getEnumFromString(TextAlignment.class, "LEFT"));
        float _nexttop = _valuetop + _valuerect.getHeight() + _gap;
        // Invalidate comes before Release so the drawn text is kept on the panel.
        _canvas.Invalidate();
        _canvas.Release();
        return _panel;
    }

    // Longest sample interval among the connected loggers, limited to 10 seconds.
    public int _getrealtimeinterval() throws Exception {
        // Starting at 1 keeps the result between 1 and 10 seconds. With no loggers it is 1. Sample
        // intervals of 2 and 15 give 10.
        int _mininterval = 1;
        int _maxinterval = 10;
        int _interval = _mininterval;
        BA.IterableList _profiles = _loggerprofiles;
        int _size = _profiles.getSize();
        for (int _index = 0; _index < _size; _index++) {
            _logger_profile_type _profile = (_logger_profile_type) _profiles.Get(_index);
            int _loggertype = (int) BA.ObjectToNumber(_loggersettings._getlistvalue(_profile.AllSettings,
                    _loggersettings._logger_type, 0));
            int _sampleinterval = _unitshelper._getsampleinterval(_loggertype);
            _interval = (int) Common.Max(_interval, _sampleinterval);
        }
        return (int) Common.Min(_interval, _maxinterval);
    }

    // 0-based position of the given channel among all active channels, or -1 if not found.
    public int _getchannelindex(int _loggerindex, int _channelindex) throws Exception {
        int _position = 0;
        int _lastlogger = _loggerprofiles.getSize() - 1;
        for (int _logger = 0; _logger <= _lastlogger; _logger++) {
            _logger_profile_type _profile = (_logger_profile_type) _loggerprofiles.Get(_logger);
            boolean[] _activechannels = (boolean[]) _loggersettings._getlistvalue(_profile.AllSettings,
                    _loggersettings._active_chan, 0);
            int _lastchannel = _activechannels.length - 1;
            for (int _channel = 0; _channel <= _lastchannel; _channel++) {
                // The match is tested before the channel's active flag is counted. With active
                // flags [true, false, true], channel 2 gives 1, and inactive channel 1 also gives
                // 1. The result is -1 only when the indexes lie past the last logger or channel.
                if (_logger == _loggerindex && _channel == _channelindex) {
                    return _position;
                }
                boolean _active = _activechannels[_channel];
                if (_active) {
                    _position++;
                }
            }
        }
        return -1;
    }

    public String _startrealtimetimer() throws Exception {
        // This runs even when the timer is already enabled.
        _reapplychannelvalues();
        // Returning here keeps a running timer from being re-initialized and losing its pass
        // count.
        if (_polltimer.getEnabled()) {
            return "";
        }
        int _intervalms = _getrealtimeinterval() * 1000;
        if (_intervalms <= 0) {
            return "";
        }
        _realtimepass = _realtime_pass_0;
        if (Common.Not(_graphview.IsInitialized())) {
            _graphview._initialize(ba);
        }
        // This clears the stored channel values. It must follow _reapplychannelvalues, which reads
        // them, so the last values are passed back before a new run starts collecting.
        _channellist.Initialize();
        // The event name routes each tick to _realtimetimer_tick.
        _polltimer.Initialize(ba, "RealtimeTimer", _intervalms);
        Timer _timer = _polltimer;
        _timer.setEnabled(true);
        // The first reading is taken now instead of one full interval later.
        _realtimetimer_tick();
        return "";
    }

    // Passes the stored channel values back to each active channel, in order.
    public String _reapplychannelvalues() throws Exception {
        int _valueindex = 0;
        // The values are passed back from a copy, because _addrealtimereading stores each one again.
        java.util.List<Object> _stored = new java.util.ArrayList<Object>();
        if (_channellist.IsInitialized()) {
            _stored.addAll(_channellist.getObject());
            _channellist.Clear();
        }
        int _lastlogger = _loggerprofiles.getSize() - 1;
        for (int _logger = 0; _logger <= _lastlogger; _logger++) {
            _logger_profile_type _profile = (_logger_profile_type) _loggerprofiles.Get(_logger);
            boolean[] _activechannels = (boolean[]) _loggersettings._getlistvalue(_profile.AllSettings,
                    _loggersettings._active_chan, 0);
            int _lastchannel = _activechannels.length - 1;
            for (int _channel = 0; _channel <= _lastchannel; _channel++) {
                if (_activechannels[_channel]) {
                    // Values are used in logger, then channel, order, and only active channels
                    // take one. If the list is shorter than the number of active channels, the
                    // remaining channels are left unchanged.
                    if (!Common.Not(_channellist.IsInitialized())
                            && _stored.size() > _valueindex) {
                        _addrealtimereading(_logger, _channel, BA.ObjectToString(_stored.get(_valueindex)));
                        _valueindex++;
                    }
                }
            }
        }
        return "";
    }

	public String  _processrealtimebatch() throws Exception{
int _p = 0;
_logger_profile_type _lp = null;
int _i = 0;
int _k = 0;
int _chans = 0;
b4j.example.graph._graph_transfer_type _item = null;
anywheresoftware.b4a.agraham.byteconverter.ByteConverter _bc = null;
byte[] _b = null;
int _n = 0;
boolean[] _settingsarray = null;
int _ch = 0;
float[] _fb = null;
// Wait until a reading has arrived for every active channel
if (_channellist.getSize()!=countActiveChannels()) { 
if (true) return "";
 };
if (__c.Not(_graphview.IsInitialized())) { 
_graphview._initialize(ba);
 };
// Read positions in the flat reading list, shared by all profiles
_i = (int) (0);
_k = (int) (0);
{
final int step30 = 1;
final int limit30 = (int) (_loggerprofiles.getSize()-1);
_p = (int) (0) ;
for (;(step30 > 0 && _p <= limit30) || (step30 < 0 && _p >= limit30) ;_p = ((int)(0 + _p + step30))  ) {
_lp = (_logger_profile_type)(_loggerprofiles.Get(_p));
_item = new b4j.example.graph._graph_transfer_type();
_item.Initialize();
// The poll interval is truncated to whole seconds. For example, 2500 ms becomes 2.
_item.Interval = (int) (_polltimer.getInterval()/(double)1000);
_item.ActiveChannels = (boolean[])(_loggersettings._getlistvalue(_lp.AllSettings,_loggersettings._active_chan,0));
_item.ChannelTypes = (int[])(_loggersettings._getlistvalue(_lp.AllSettings,_loggersettings._channel_type,0));
_item.Equation = (int[])(_loggersettings._getlistvalue(_lp.AllSettings,_loggersettings._equation,0));
_item.Spare = (int[])(_loggersettings._getlistvalue(_lp.AllSettings,_loggersettings._span,0));
_item.ProfileIndex = _p;
_item.SecondsFrom1970 = DateTime.getNow()/(double)1000;
_item.FullGraph.Initialize();
_item.SerialNumber = BA.ObjectToString(_loggersettings._getlistvalue(_lp.AllSettings,_loggersettings._serial_num,0));
_chans = (int) (0);
_settingsarray = (boolean[])(_loggersettings._getlistvalue(_lp.AllSettings,_loggersettings._active_chan,0));
{
final int step41 = 1;
// The active-channel setting must hold at least eight entries, one per slot.
final int limit41 = (int) (7);
_n = (int) (0) ;
for (;(step41 > 0 && _n <= limit41) || (step41 < 0 && _n >= limit41) ;_n = ((int)(0 + _n + step41))  ) {
if (_settingsarray[_n]) { 
_chans = (int) (_chans+1);};
 }
};
_fb = new float[(int) (_chans)];
_ch = (int) (0);
{
final int step46 = 1;
final int limit46 = (int) (7);
_n = (int) (0) ;
for (;(step46 > 0 && _n <= limit46) || (step46 < 0 && _n >= limit46) ;_n = ((int)(0 + _n + step46))  ) {
if (_settingsarray[_n]) { 
_fb[_ch] = (float) (BA.ObjectToNumber(_channellist.Get(_i)));
_ch = (int) (_ch+1);
_i = (int) (_i+1);
 }};
};
// The graph takes the readings as little-endian float bytes
_bc = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
_bc.setLittleEndian(__c.True);
// Each float becomes four bytes. Three active channels give 12 bytes, and each byte is added as
// its own list item.
_b = _bc.FloatsToBytes(_fb);
{
final int step55 = 1;
final int limit55 = (int) (_b.length-1);
_n = (int) (0) ;
for (;(step55 > 0 && _n <= limit55) || (step55 < 0 && _n >= limit55) ;_n = ((int)(0 + _n + step55))  ) {
_item.FullGraph.Add((Object)(_b[_n]));
 }
};
// First pass is discarded, second pass starts the graph, later passes append samples
switch (BA.switchObjectToInt(_realtimepass,_realtime_pass_0,_realtime_pass_init,_realtime_pass_append)) {
// In the first batch this runs for every profile, so the state is reset once per profile.
case 0: {
__c.LogImpl("47143477","Error: ignoring first realtime readings (NaN / Invalid)",0);
_generalhelper._resetstate();
 break; }
case 1: {
if (_item.FullGraph.getSize()==0) { 
__c.LogImpl("47143482","Error: graph length is zero!",0);
 // This break leaves only the switch. The profile gets no transfer, and the loop goes on to the
 // next profile.
 break;
 };
// Only process-signal loggers keep their equation and spare settings. Other loggers get -1 for all
// eight channels.
if ((int)(BA.ObjectToNumber(_loggersettings._getlistvalue(_lp.AllSettings,_loggersettings._logger_type,0)))!=_unitshelper._logger_process_signal) { 
_item.Equation = new int[]{-1,-1,-1,-1,-1,-1,-1,-1};
_item.Spare = new int[]{-1,-1,-1,-1,-1,-1,-1,-1};
 };
_graphview._addtransfer(_item);
 break; }
case 2: {
{
final int step73 = 1;
final int limit73 = (int) (7);
_n = (int) (0) ;
for (;(step73 > 0 && _n <= limit73) || (step73 < 0 && _n >= limit73) ;_n = ((int)(0 + _n + step73))  ) {
if (_settingsarray[_n]) { 
// The channel argument is the slot number 0 to 7, not the position among active channels.
_graphview._addsample(_p,_n,(float) (BA.ObjectToNumber(_channellist.Get(_k))));
_k = (int) (_k+1);
 };
 }
};
 break; }
default: {
__c.LogImpl("47143502","Error: incorrect realtime pass state",0);
_generalhelper._resetstate();
 break; }
}
;
 }
};
// The pass advances once per batch, not once per profile, and is clamped so that it stays at the
// append pass from then on.
_realtimepass = (int) (_realtimepass+1);
_realtimepass = (int) (__c.Min(_realtimepass,_realtime_pass_append));
// While the graph is paused, data is still added but nothing is redrawn.
if (__c.Not(_graphpaused)) { 
_graphview._updategraph();
_graphview._redrawgraph();
 };
return "";
}
public String  _addrealtimereading(int _profilenum,int _rawindex,String _rawvalue) throws Exception{
float _value = 0f;
int _channumin = 0;
int _pnl_y = 0;
// Any other text that is not a number makes parseDouble throw NumberFormatException.
if ((_rawvalue).equals("nan") || (_rawvalue).equals("-nan")) { 
_value = Float.NaN;
 }else {
_value = (float) (Double.parseDouble(_rawvalue));
 };
// Readings of the first pass are not valid
if (_realtimepass==_realtime_pass_0) { 
_value = Float.NaN;
 };
_channumin = _getchannelindex(_profilenum,_rawindex);
// Until the list is full, readings are appended in arrival order and the computed index is not
// used. After that, each value replaces its own slot.
if (_channellist.getSize()!=countActiveChannels()) { 
_channellist.Add((Object)(_value));
 }else {
_channellist.Set(_channumin,(Object)(_value));
 };
if (_currentpage==_realtime_numbers_page) { 
// Panels follow the same rule. They are appended until there is one per channel, then replaced at
// the same index with the height kept.
if (_rn_main_clv._getsize()!=countActiveChannels()) { 
_rn_main_clv._add(_createreadingpanel((float) (_rn_main_clv._asview().getWidth()),_profilenum,_rawindex,_value),"");
 }else {
_pnl_y = (int) (_rn_main_clv._getpanel(_channumin).getHeight());
_rn_main_clv._replaceat(_channumin,_createreadingpanel((float) (_rn_main_clv._asview().getWidth()),_profilenum,_rawindex,_value),_pnl_y,"");
 };
 };
return "";
}
public void _savepreffile() throws Exception{
new ResumableSub_SavePrefFile(this).resume(ba, null);
}
public String  _scan_back_button_click() throws Exception{
_showpage(_welcome_page);
return "";
}
public String  _scan_deselect_button_click() throws Exception{
b4j.example.b4xmainpage._scanned_device_type _p1 = null;
{
final anywheresoftware.b4a.BA.IterableList group3 = _scanneddevices;
final int groupLen3 = group3.getSize()
;int index3 = 0;
;
for (; index3 < groupLen3;index3++){
_p1 = (b4j.example.b4xmainpage._scanned_device_type)(group3.Get(index3));
// All devices are cleared before the buttons update, so that they reflect an empty selection.
_p1.Selected = __c.False;
 }
};
_updatescanbutton();
_refreshall();
return "";
}
public String  _scan_device_clv_itemclick(int _index,Object _value) throws Exception{
b4j.example.b4xmainpage._scanned_device_type _s = null;
int _pnl_y = 0;
// A click with no devices listed only shows the empty message.
if (_scanneddevices.getSize()==0) { 
_shownodevicesmessage();
if (true) return "";
 };
_s = new b4j.example.b4xmainpage._scanned_device_type();
_s = (b4j.example.b4xmainpage._scanned_device_type)(_scanneddevices.Get(_index));
// Clicking a device flips its selection. Only that row's panel is rebuilt, at its current height.
if (_s.Selected==__c.True) { 
_s.Selected = __c.False;
 }else {
_s.Selected = __c.True;
 };
_scanneddevices.Set(_index,(Object)(_s));
_pnl_y = (int) (_scan_device_clv._getpanel(_index).getHeight());
_scan_device_clv._replaceat(_index,_createdeviceitem(_s.Name,_s.Id,_s.Selected,(float) (_scan_device_clv._asview().getWidth())),_pnl_y,"");
_refreshall();
return "";
}
public String  _scan_multipurpose_button_click() throws Exception{
boolean _sel = false;
anywheresoftware.b4a.objects.collections.List _lst = null;
b4j.example.b4xmainpage._scanned_device_type _p1 = null;
b4j.example.b4xmainpage._scanned_device_type _sd = null;
String[] _uuids = null;
int _j = 0;
// What the button does depends on the connection state. In the default state it either scans or
// connects, in other states it cancels, resets or disconnects, and while disconnecting it does
// nothing.
if (_bletcp._getstate()==_bletcp._state_default) { 
_sel = __c.False;
{
final anywheresoftware.b4a.BA.IterableList group3 = _scanneddevices;
final int groupLen3 = group3.getSize()
;int index3 = 0;
;
for (; index3 < groupLen3;index3++){
_p1 = (b4j.example.b4xmainpage._scanned_device_type)(group3.Get(index3));
if (_p1.Selected) { 
_sel = __c.True;};
 }
};
if (_sel==__c.False) { 
// Nothing selected: start a new scan
_scanneddevices.Clear();
_updatescanbutton();
_bletcp._startscan();
 }else {
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
{
final anywheresoftware.b4a.BA.IterableList group11 = _scanneddevices;
final int groupLen11 = group11.getSize()
;int index11 = 0;
;
for (; index11 < groupLen11;index11++){
_sd = (b4j.example.b4xmainpage._scanned_device_type)(group11.Get(index11));
if (_sd.Selected) { 
_lst.Add((Object)(_sd.Id));
 };
 }
};
// If too many devices are selected, no connection is made. The selections stay as they are.
if (_lst.getSize()>_max_devices) { 
_showmessage("Maximum "+BA.NumberToString(_max_devices)+" devices.");
_lst.Clear();
 }else {
_uuids = new String[(int) (_lst.getSize())];
// Every slot is overwritten below. The fill only guarantees that no entry is left null.
java.util.Arrays.fill(_uuids,"");
{
final int step29 = 1;
final int limit29 = (int) (_lst.getSize()-1);
_j = (int) (0) ;
for (;(step29 > 0 && _j <= limit29) || (step29 < 0 && _j >= limit29) ;_j = ((int)(0 + _j + step29))  ) {
_uuids[_j] = BA.ObjectToString(_lst.Get(_j));
 }
};
_bletcp._connect(_uuids);
 };
 };
 }else if(_bletcp._getstate()==_bletcp._state_scanning) {
_bletcp._cancelscan();
 }else if(_bletcp._getstate()==_bletcp._state_connecting) {
_generalhelper._resetstate();
// The helper still answers the connect: take that answer as connected and disconnect at once.
_bletcp._internal_state = _bletcp._state_connected;
_bletcp._disconnect();
 }else if(_bletcp._getstate()==_bletcp._state_connected) {
_bletcp._disconnect();
 }else if(_bletcp._getstate()==_bletcp._state_disconnecting) {
 };
_refreshall();
return "";
}
public String  _shownodevicesmessage() throws Exception{
_showmessage("No devices found. Press Scan to search for loggers.");
return "";
}
public void _scan_open_button_click() throws Exception{
new ResumableSub_Scan_Open_Button_Click(this).resume(ba, null);
}
public String  _scan_settings_button_click() throws Exception{
// The current page is stored before switching so the settings page can return to it.
_previouspage = _currentpage;
_showpage(_app_settings_page);
return "";
}



// Builds one card for the device list: serial number, logger type, address and a gauge icon.
public B4XViewWrapper  _createdeviceitem(String _devicename,String _deviceaddress,boolean _selected,float _width) throws Exception{
_text_style_type _devicenamestyle = null;
_text_style_type _devicetypestyle = null;
_text_style_type _deviceaddressstyle = null;
float _circlex = 0f;
float _circley = 0f;
float _radius = 0f;
int _buttoncolor = 0;
B4XViewWrapper _item = null;
B4XCanvas _canvas = null;
B4XCanvas.B4XRect _r = null;
float _height = 0f;
float _padding = 0f;
float _stroke_width = 0f;
String _trimmednumber = "";
String _loggertype = "";
loggersettings._sn_components_type _components = null;
_height = Common.DipToCurrent(100);
_stroke_width = Common.DipToCurrent(2);
_padding = Common.DipToCurrent(10);
_components = _loggersettings._parseserialnumber(_devicename);
_item = _xui.CreatePanel(ba,"");
_canvas = new B4XCanvas();
_item.SetLayoutAnimated(0,Common.DipToCurrent(0),Common.DipToCurrent(0),_width,_height);
_item.SetColorAndBorder(_item.getColor(),Common.DipToCurrent(0),_apptheme._getnamedcolor(_themename,_apptheme._primary_background_2),Common.DipToCurrent(0));
// The canvas is set up only after the panel has its final size.
_canvas.Initialize(ba,_item);
drawRoundedPanel(_item,_canvas,_stroke_width,_padding,_apptheme._getnamedcolor(_themename,_apptheme._primary_background_2),_selected);
_devicenamestyle = new _text_style_type();
_devicenamestyle.Initialize();
_devicenamestyle.FontSize = 20;
_devicenamestyle.FontVar = _generalhelper._createfont(_devicenamestyle.FontSize,true);
// Text starts at 80dip, right of the icon circle, which ends at 20dip + 2 × 25dip = 70dip.
_devicenamestyle.PaddingLeft = Common.DipToCurrent(80);
_devicenamestyle.PaddingTop = Common.DipToCurrent(16);
_trimmednumber = _components.TrimmedNumber;
// A device without a parsed serial number is shown as "...".
if (_trimmednumber == null) {
_trimmednumber = "...";
}
_r = _canvas.MeasureText(_trimmednumber,_devicenamestyle.FontVar);
// The y is pushed down by the measured text height plus the frame stroke so the text starts below
// PaddingTop and clear of the card border.
_canvas.DrawText(_trimmednumber,_devicenamestyle.PaddingLeft,_devicenamestyle.PaddingTop+_stroke_width+_r.getHeight(),_devicenamestyle.FontVar,_apptheme._getnamedcolor(_themename,_apptheme._primary_text),BA.getEnumFromString(TextAlignment.class,"LEFT"));
_devicetypestyle = new _text_style_type();
_devicetypestyle.Initialize();
_devicetypestyle.FontSize = 14;
_devicetypestyle.FontVar = _generalhelper._createfont(_devicetypestyle.FontSize,false);
_devicetypestyle.PaddingLeft = _devicenamestyle.PaddingLeft;
// Rows stack from measured heights: type top = 16dip + name height + 12dip, and the address row
// adds the type height + 15dip in the same way.
_devicetypestyle.PaddingTop = (int) (_devicenamestyle.PaddingTop+_r.getHeight()+Common.DipToCurrent(12));
// Without a known logger type the device name is shown instead
_loggertype = _components.LoggerType;
if (_loggertype == null) {
_loggertype = _devicename;
}
_r = _canvas.MeasureText(_loggertype,_devicetypestyle.FontVar);
_canvas.DrawText(_loggertype,_devicetypestyle.PaddingLeft,_devicetypestyle.PaddingTop+_stroke_width+_r.getHeight(),_devicetypestyle.FontVar,_apptheme._getnamedcolor(_themename,_apptheme._primary_text),BA.getEnumFromString(TextAlignment.class,"LEFT"));
_deviceaddressstyle = new _text_style_type();
_deviceaddressstyle.Initialize();
_deviceaddressstyle.FontSize = 12;
_deviceaddressstyle.FontVar = _generalhelper._createfont(_deviceaddressstyle.FontSize,true);
_deviceaddressstyle.PaddingLeft = _devicetypestyle.PaddingLeft;
_deviceaddressstyle.PaddingTop = (int) (_devicetypestyle.PaddingTop+_r.getHeight()+Common.DipToCurrent(15));
_r = _canvas.MeasureText(_deviceaddress,_deviceaddressstyle.FontVar);
_canvas.DrawText(_deviceaddress,_deviceaddressstyle.PaddingLeft,_deviceaddressstyle.PaddingTop+_stroke_width+_r.getHeight(),_deviceaddressstyle.FontVar,_apptheme._getnamedcolor(_themename,_apptheme._secondary_text),BA.getEnumFromString(TextAlignment.class,"LEFT"));
_radius = Common.DipToCurrent(25);
_circlex = Common.DipToCurrent(20);
_circley = _radius+_devicenamestyle.PaddingTop;
_buttoncolor = _apptheme._getnamedcolor(_themename,_apptheme._secondary_background);
_canvas.DrawCircle(_radius+_circlex,_circley,_radius,_buttoncolor,true,Common.DipToCurrent(1));
// The icon gets the text top (16dip) rather than _circley because _drawgaugeicon adds the radius
// itself; with 25dip radius and 20dip offset both circle and icon center at (45dip, 41dip).
_drawgaugeicon(_canvas,_radius,_circlex,_devicenamestyle.PaddingTop,_apptheme._getnamedcolor(_themename,_apptheme._accent_text));
_canvas.Invalidate();
// The canvas is released once drawing is done; the returned panel keeps what was drawn.
_canvas.Release();
return _item;
}
// Draws a small gauge: a center dot with two pairs of arcs on opposite sides.
public String  _drawgaugeicon(B4XCanvas _c,float _radius,float _circlex,float _circley,int _color) throws Exception{
int _majorticksangle = 0;
int _innerticksradius = 0;
int _outerticksradius = 0;
_c.DrawCircle(_radius+_circlex,_radius+_circley,Common.DipToCurrent(2),_color,false,2.0F);
_majorticksangle = 80;
_innerticksradius = Common.DipToCurrent(8);
_outerticksradius = Common.DipToCurrent(14);
// Each arc sweeps 80 degrees centered on 180 (from 140) or 0 (from -40), so the pairs face each
// other across the center dot.
_drawarc(_c,_radius+_circlex,_radius+_circley,_innerticksradius,Common.DipToCurrent(2),(float) (180-_majorticksangle/2.0),_majorticksangle,_color);
_drawarc(_c,_radius+_circlex,_radius+_circley,_innerticksradius,Common.DipToCurrent(2),(float) (0-_majorticksangle/2.0),_majorticksangle,_color);
// Outer arcs sit at 14dip with a 3dip stroke, the inner ones at 8dip with 2dip.
_drawarc(_c,_radius+_circlex,_radius+_circley,_outerticksradius,Common.DipToCurrent(3),(float) (0-_majorticksangle/2.0),_majorticksangle,_color);
_drawarc(_c,_radius+_circlex,_radius+_circley,_outerticksradius,Common.DipToCurrent(3),(float) (180-_majorticksangle/2.0),_majorticksangle,_color);
_c.Invalidate();
return "";
}
/**
 * The device list gets rebuilt twice here, once inside _updatescanbutton and once after it.
 */
public String  _refreshall() throws Exception{
_updatescanbutton();
_updatedevicelist();
return "";
}
public String  _updatedevicelist() throws Exception{
_scanned_device_type _device = null;
BA.IterableList group6;
int groupLen6;
// The list is emptied first, so each call redraws every card from _scanneddevices.
_scan_device_clv._clear();
if (_scanneddevices.getSize()==0) {
// Placeholder card when nothing has been found yet
_scan_device_clv._add(_createdeviceitem("Scan to Find Devices","00:00:00:00:00:00",false,(float) (_scan_device_clv._asview().getWidth())),"");
}else {
group6 = _scanneddevices;
groupLen6 = group6.getSize();
for (int index6 = 0; index6 < groupLen6; index6++) {
_device = (_scanned_device_type) group6.Get(index6);
_scan_device_clv._add(_createdeviceitem(_device.Name,_device.Id,_device.Selected,(float) (_scan_device_clv._asview().getWidth())),"");
}
}
return "";
}
// Sets the scan button's caption and state from the current connection state.
public String  _updatescanbutton() throws Exception{
String _t = "";
boolean _everychecked = false;
_scanned_device_type _dev = null;
BA.IterableList group3;
int groupLen3;
_applytheme();
// Before the connection object exists only the theme is applied; caption, enabled state and the
// list stay as they were.
if (Common.Not(_bletcp.IsInitialized())) {
return "";
}
if (_bletcp._getstate()==_bletcp._state_default) {
_everychecked = false;
group3 = _scanneddevices;
groupLen3 = group3.getSize();
for (int index3 = 0; index3 < groupLen3; index3++) {
_dev = (_scanned_device_type) group3.Get(index3);
// One selected device is enough to offer "Connect".
if (_dev.Selected) {
_everychecked = true;
}
}
if (_everychecked) {
_t = "Connect";
_scan_multipurpose_button.setEnabled(true);
// Only the "Connect" caption gets the proceed colors; the other states keep the look set by
// _applytheme.
_stylebutton(_scan_multipurpose_button,_apptheme._getnamedcolor(_themename,_apptheme._accent_text),_apptheme._getnamedcolor(_themename,_apptheme._proceed_text));
}else {
_t = "Scan";
_scan_multipurpose_button.setEnabled(true);
}
}else if (_bletcp._getstate()==_bletcp._state_scanning) {
_t = "Stop scan";
_scan_multipurpose_button.setEnabled(true);
}else if (_bletcp._getstate()==_bletcp._state_connecting) {
_t = "Cancel";
_scan_multipurpose_button.setEnabled(true);
}else if (_bletcp._getstate()==_bletcp._state_connected) {
_t = "Disconnect";
_scan_multipurpose_button.setEnabled(true);
}else if (_bletcp._getstate()==_bletcp._state_disconnecting) {
_t = "...";
// The button stays disabled while a disconnect is under way.
_scan_multipurpose_button.setEnabled(false);
}
// A state matching none of the branches leaves the caption empty.
_scan_multipurpose_button.setText(_t);
// The device list is rebuilt on every call, so selection changes show up with the new caption.
_updatedevicelist();
return "";
}
public String  _collecttitlelabels() throws Exception{
B4XViewWrapper[] _labels = null;
int _i = 0;
_labels = new B4XViewWrapper[]{_scan_title_label,_fs_title_label,_loading_title_label,_loading_percentage_label,_overview_title_label,_rn_title_label,_as_title_label,_cu_title_label,_look_title_label,_update_title_label,_ps_eq_title_label,_ps_eq_h_title_label,_actions_title_label,_clear_title_label,_ac_title_label,_po_title_label,_calibrate_title_label,_ms_title_label,_tx_title_label,_ps_title_label,_thermocouple_title_label,_flashlight_title_label};
// Initialize empties the list, so repeated calls don't add the labels twice.
_boldlabels.Initialize();
{
final int step29 = 1;
final int limit29 = (int) (_labels.length-1);
_i = (int) (0) ;
for (;_i <= limit29 ;_i = _i + step29 ) {
// The list holds the underlying nodes, not the wrappers, in the order of the array above.
_boldlabels.Add(_labels[_i].getObject());
 }
};
return "";
}
public String  _stylebutton(B4XViewWrapper _b,int _fillcolor,int _textcolor) throws Exception{
ButtonWrapper _btn = null;
// The font is replaced with a non-bold one of the same size.
_b.setFont(_generalhelper._createfont((float) (_b.getFont().getSize()),false));
// _b must wrap a javafx Button, or this cast fails.
_btn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),(Button) (_b.getObject()));
// setStyle replaces the whole inline style, so any earlier inline style on the button is lost.
_btn.setStyle("-fx-background-color: "+_apptheme._colortohex(_fillcolor)+";-fx-text-fill: "+_apptheme._colortohex(_textcolor)+";");
return "";
}
/**
 * Page object for the main window: holds the list views, theme helpers and logger profiles, and
 * restyles every view whenever the theme is applied.
 */









































    // Tags each list view with its own CustomListView so the theme pass can recognise it.
    public String _tagListViews() throws Exception {
        // Each field must already hold a list view; any that is still null makes this throw
        // partway, leaving the later views untagged.
        this._scan_device_clv._asview().setTag(this._scan_device_clv);
        this._fs_main_clv._asview().setTag(this._fs_main_clv);
        this._overview_pages_clv._asview().setTag(this._overview_pages_clv);
        this._overview_device_clv._asview().setTag(this._overview_device_clv);
        this._rn_main_clv._asview().setTag(this._rn_main_clv);
        this._as_pages_clv._asview().setTag(this._as_pages_clv);
        this._cu_channel_clv._asview().setTag(this._cu_channel_clv);
        this._cu_unit_clv._asview().setTag(this._cu_unit_clv);
        this._look_palette_clv._asview().setTag(this._look_palette_clv);
        this._ps_eq_main_clv._asview().setTag(this._ps_eq_main_clv);
        this._actions_main_clv._asview().setTag(this._actions_main_clv);
        this._clear_device_clv._asview().setTag(this._clear_device_clv);
        this._ac_device_clv._asview().setTag(this._ac_device_clv);
        this._ac_channel_clv._asview().setTag(this._ac_channel_clv);
        this._po_device_clv._asview().setTag(this._po_device_clv);
        this._calibrate_device_clv._asview().setTag(this._calibrate_device_clv);
        this._ms_device_clv._asview().setTag(this._ms_device_clv);
        this._tx_device_clv._asview().setTag(this._tx_device_clv);
        this._ps_device_clv._asview().setTag(this._ps_device_clv);
        this._thermocouple_device_clv._asview().setTag(this._thermocouple_device_clv);
        this._flashlight_device_clv._asview().setTag(this._flashlight_device_clv);
        return "";
    }

    // Applies the current theme's colours and fonts to every view under the root panel.
    public String _applytheme() throws Exception {
        Object spareObject = null;
        B4XViewWrapper view = null;
        customlistview spareCustomListView = null;
        Object spareObject1 = null;
        int spareInt = 0;
        Object spareObject2 = null;
        Object spareObject3 = null;
        Object spareObject4 = null;
        Object spareObject5 = null;
        Object spareObject6 = null;
        int spareInt2 = 0;
        int spareInt3 = 0;
        int spareInt4 = 0;
        int spareInt5 = 0;
        B4XViewWrapper spareView = null;
        BA.IterableList spareIterableList = null;
        int loopIndex = 0;
        int boldIndex = 0;
        Common common = null;
        this._themename = this._getthemename();
        // Must run before GetAllViewsRecursive below; the loop finds list views only by this tag,
        // so an untagged one would be styled by its view type instead.
        this._tagListViews();
        this._collecttitlelabels();
        this._setbuttontooltips();
        // The root colour is set before the loop, so it is in place even when the view tree is
        // empty.
        this._rootpanel.setColor(this._apptheme._getnamedcolor(this._themename, this._apptheme._primary_background));
        this._pagesmodule._settitle(this, this._app_title);
        view = new B4XViewWrapper();
        BA.IterableList viewList = this._rootpanel.GetAllViewsRecursive();
        int viewCount = viewList.getSize();
        for (loopIndex = 0; loopIndex <= viewCount - 1; loopIndex++) {
            view = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), viewList.Get(loopIndex));
            // The tag test runs before the type tests, so a tagged list view gets only the list
            // styling and skips the Button, Label, Pane and text branches.
            if (view.getTag() instanceof customlistview) {
                spareCustomListView = (customlistview) view.getTag();
                ScrollPaneWrapper spWr = (ScrollPaneWrapper) AbsObjectWrapper.ConvertToWrapper(
                        new ScrollPaneWrapper(),
                        (ScrollPane) spareCustomListView._sv.getObject());
                // The border colour is set, but with a width of 0px it does not show; the padding
                // and insets of 0 keep the list flush with its parent.
                spWr.setStyle("-fx-background: " + _apptheme._getcolorhex(
                                _apptheme._findpaletteindex(_themename),
                                _apptheme._primary_background) + "; -fx-background-color: " + _apptheme._getcolorhex(
                                _apptheme._findpaletteindex(_themename),
                                _apptheme._primary_background) + "; -fx-border-color: " + _apptheme._getcolorhex(
                                _apptheme._findpaletteindex(_themename),
                                _apptheme._primary_background_2) + "; -fx-border-width: " + BA.NumberToString(
                                0) + "px; -fx-padding: 0; -fx-background-insets: 0;");
                spareCustomListView._sv.getScrollViewInnerPanel().setColor(
                        _apptheme._getnamedcolor(_themename, _apptheme._primary_background));
                // The pressed colour uses the second background shade, so a tapped row differs
                // from the list background.
                spareCustomListView._pressedcolor = _apptheme._getnamedcolor(
                        _themename, _apptheme._primary_background_2);
            } else if (view.getObjectOrNull() instanceof Button) {
                _stylebutton(view,
                        _apptheme._getnamedcolor(_themename, _apptheme._secondary_background),
                        _apptheme._getnamedcolor(_themename, _apptheme._secondary_text));
            } else if (view.getObjectOrNull() instanceof Label) {
                common = __c;
                boolean isBoldLabel = false;
                spareView = new B4XViewWrapper();
                spareIterableList = _boldlabels;
                int boldCount = spareIterableList.getSize();
                // There is no early exit: every entry is compared, and once a match is found
                // isBoldLabel stays true. An empty boldLabels list leaves every label regular
                // weight.
                for (boldIndex = 0; boldIndex <= boldCount - 1; boldIndex++) {
                    spareView = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(
                            new B4XViewWrapper(),
                            spareIterableList.Get(boldIndex));
                    if (spareView.equals(view)) {
                        common = __c;
                        isBoldLabel = true;
                    }
                }
                // The label keeps its current font size; only the face and weight change.
                view.setFont(_generalhelper._createfont((float) (view.getFont().getSize()), isBoldLabel));
                LabelWrapper lblWr = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(
                        new LabelWrapper(),
                        (Label) view.getObject());
                lblWr.setStyle("-fx-text-fill: " + _apptheme._getcolorhex(
                        _apptheme._findpaletteindex(_themename),
                        _apptheme._primary_text));
            } else if (view.getObjectOrNull() instanceof Pane) {
                PaneWrapper.ConcretePaneWrapper paneWr = (PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(
                        new PaneWrapper.ConcretePaneWrapper(),
                        (Pane) view.getObject());
                paneWr.setStyle("-fx-background-color: " + _apptheme._getcolorhex(
                                _apptheme._findpaletteindex(_themename),
                                _apptheme._primary_background) + ";");
            } else if (view.getObjectOrNull() instanceof TextArea) {
                TextInputControlWrapper.TextAreaWrapper taWr = (TextInputControlWrapper.TextAreaWrapper) AbsObjectWrapper.ConvertToWrapper(
                        new TextInputControlWrapper.TextAreaWrapper(),
                        (TextArea) view.getObject());
                taWr.setStyle("-fx-text-fill: " + _apptheme._getcolorhex(
                                _apptheme._findpaletteindex(_themename),
                                _apptheme._primary_text) + ";-fx-control-inner-background: " + _apptheme._getcolorhex(
                        _apptheme._findpaletteindex(_themename),
                        _apptheme._primary_background));
            } else if (view.getObjectOrNull() instanceof TextField) {
                TextInputControlWrapper.TextFieldWrapper tfWr = (TextInputControlWrapper.TextFieldWrapper) AbsObjectWrapper.ConvertToWrapper(
                        new TextInputControlWrapper.TextFieldWrapper(),
                        (TextField) view.getObject());
                // The inner and outer backgrounds both use this value, so the field shows one flat
                // colour.
                spareInt2 = _apptheme._getnamedcolor(_themename, _apptheme._primary_background_2);
                spareInt3 = _apptheme._getnamedcolor(_themename, _apptheme._primary_text);
                // Prompt text is the primary text colour with alpha 127, so hints look fainter
                // than typed text.
                spareInt4 = _apptheme._withalpha(spareInt3, 127);
                spareInt5 = _apptheme._getnamedcolor(_themename, _apptheme._secondary_background);
                // Radii of 0 give square corners to match the square list views.
                tfWr.setStyle("-fx-prompt-text-fill: " + _apptheme._colortohex(spareInt4) + "; -fx-control-inner-background: " + _apptheme._colortohex(spareInt2) + "; -fx-text-fill: " + _apptheme._colortohex(spareInt3) + "; -fx-border-color: " + _apptheme._colortohex(spareInt5) + "; -fx-background-color: " + _apptheme._colortohex(spareInt2) + "; -fx-background-radius: 0; -fx-border-radius: 0; ");
            }
        }
        return "";
    }

    /**
     * The four button fields must already be bound to Button views, or the cast fails.
     */
    public String _setbuttontooltips() throws Exception {
        ((ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) this._scan_deselect_button.getObject())).setTooltipText("Deselect All Devices");
        ((ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) this._scan_open_button.getObject())).setTooltipText("Open an Existing File");
        ((ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) this._overview_right_button.getObject())).setTooltipText("If multiple devices connected, see next device summary");
        ((ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) this._graph_pause_button.getObject())).setTooltipText("(For realtime graphing only) prevent incoming data from resetting the graph zoom level.");
        return "";
    }

    /**
     * Calling resume runs the message sub until its first wait and then returns, so the caller
     * gets the wrapper at once and can wait on it for the result.
     */
    public Common.ResumableSubWrapper _showmessage(String _message) throws Exception {
        ResumableSub_ShowB4XMessage messageSub = new ResumableSub_ShowB4XMessage(this, _message);
        messageSub.resume(this.ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(
                new Common.ResumableSubWrapper(), messageSub);
    }

    /**
     * Returns straight away like _showmessage; the entered text is available only when the
     * returned sub finishes.
     */
    public Common.ResumableSubWrapper _showmessageinput(String _message) throws Exception {
        ResumableSub_ShowB4XMessageInput messageSub = new ResumableSub_ShowB4XMessageInput(this, _message);
        messageSub.resume(this.ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(
                new Common.ResumableSubWrapper(), messageSub);
    }

    /**
     * Returns straight away like _showmessage; the caller waits on the returned sub for the yes or
     * no answer.
     */
    public Common.ResumableSubWrapper _showmessageyesno(String _message,String _title,String _yestext) throws Exception {
        ResumableSub_ShowB4XMessageYN messageSub = new ResumableSub_ShowB4XMessageYN(this, _message,_title,_yestext);
        messageSub.resume(this.ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(
                new Common.ResumableSubWrapper(), messageSub);
    }

    /**
     * Calls only _stop on bleTcp; nothing in this method starts it again.
     */
    public String _reconnectblctcp() throws Exception {
        this._bletcp._stop();
        return "";
    }

    public String _thermocouple_back_button_click() throws Exception {
        // The selection is cleared before the page changes, so the thermocouple list starts with
        // nothing selected when it is opened again.
        this._clearthermocoupleselection();
        this._showpage(this._actions_page);
        return "";
    }

    /**
     * _index must be valid in loggerProfiles, deviceSelected and the list view alike, since all
     * three are read at the same position.
     */
    public String _thermocouple_device_clv_itemclick(int _index,Object _value) throws Exception {
        int logger_type = 0;
        Object deviceType = null;
        B4XViewWrapper devicePanel = null;
        // A profile with no logger type setting reads as 0 and takes the non-thermocouple branch.
        logger_type = (int) (BA.ObjectToNumber(this._loggersettings._getlistvalue(
                ((_logger_profile_type) this._loggerprofiles.Get(_index)).AllSettings, this._loggersettings._logger_type, 0)));
        devicePanel = new B4XViewWrapper();
        // The current panel is read before replacement so the new panel keeps the same row height.
        devicePanel = _thermocouple_device_clv._getpanel(_index);
        // Only thermocouple loggers can be toggled. Any other row is redrawn with its selection
        // unchanged and with the flag passed as false.
        if (logger_type == this._unitshelper._logger_thermocouple) {
            // Flips the stored flag first; the redraw below reads the new value back from
            // deviceSelected.
            this._deviceselected.Set(_index, Common.Not(BA.ObjectToBoolean(this._deviceselected.Get(_index))));
            _thermocouple_device_clv._replaceat(_index, createProfilePanel(
                    (float) (_thermocouple_device_clv._asview().getWidth()), _index,
                    BA.ObjectToBoolean(this._deviceselected.Get(_index)), true,
                    this._device_stat_logging_status), (int) (devicePanel.getHeight()), "");
        } else {
            _thermocouple_device_clv._replaceat(_index, createProfilePanel(
                    (float) (_thermocouple_device_clv._asview().getWidth()), _index,
                    BA.ObjectToBoolean(this._deviceselected.Get(_index)), false,
                    this._device_stat_logging_status), (int) (devicePanel.getHeight()), "");
        }
        return "";
    }
public String  _thermocouple_proceed_button_click() throws Exception{
int _i = 0;
b4j.example.b4xmainpage._logger_profile_type _current_profile = null;
List _selected_devices = null;
List _new_commands = null;
b4j.example.b4xmainpage._custom_command_type _new_command = null;
int[] _all_settings = null;
String _thermocouple_type_string = "";
_selected_devices = new List();
_selected_devices.Initialize();
{
final int step4 = 1;
final int limit4 = (int) (_deviceselected.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
if (BA.ObjectToBoolean(_deviceselected.Get(_i))) { 
_selected_devices.Add((Object)(_i));
 };
 }
};
// Returning here leaves any queue already in _commands untouched.
if (_selected_devices.getSize()==0) { 
_showmessage("Please select one or more devices. This page only applies to Thermocouple loggers.");
if (true) return "";
 };
_new_commands = new List();
_new_commands.Initialize();
{
final BA.IterableList group25 = _selected_devices;
final int groupLen25 = group25.getSize()
;int index25 = 0;
;
for (; index25 < groupLen25;index25++){
_i = (int)(BA.ObjectToNumber(group25.Get(index25)));
// Indices collected from _device_selected are used directly as profile indices, so both lists must
// stay aligned entry for entry.
_current_profile = (b4j.example.b4xmainpage._logger_profile_type)(_loggerprofiles.Get(_i));
_all_settings = (int[])(_loggersettings._getlistvalue(_current_profile.AllSettings,_loggersettings._span,0));
// Only element 0 is replaced with the chosen type. The other elements keep the device's stored
// values, so the formatted setting carries them unchanged.
_all_settings[0] = _thermocouple_type_options[_thermocouple_type_index];
_thermocouple_type_string = _loggersettings._formatsettingvalue(_loggersettings._span,_all_settings);
_new_command = new b4j.example.b4xmainpage._custom_command_type();
_new_command.Initialize();
_new_command.DeviceIndex = _i;
_new_command.ExpectedNotifications = (int) (1);
_new_command.Command = "S S SP "+_thermocouple_type_string;
_new_commands.Add((Object)(_new_command));
 }
};
// The whole queue is replaced, not appended to. It must be assigned before _sendnextcommand, which
// starts sending from it.
_pendingcommands = _new_commands;
_sendnextcommand();
// Clearing is safe at this point because each command has already copied its device index.
_clearthermocoupleselection();
_showpage(_actions_page);
_targetpage = _actions_page;
return "";
}
public String  _thermocouple_type_panel_mouseclicked(NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
int _thermocouple_type_count = 0;
_thermocouple_type_count = _thermocouple_type_options.length;
// right half steps forward, left half steps back, wrapping around
if (_eventdata.getX()>_thermocouple_type_panel.getWidth()/(double)2) { 
_thermocouple_type_index = (_thermocouple_type_index+1)%_thermocouple_type_count;
 }else {
// Java's % keeps the sign of the left operand, so the count is added back before a second modulo
// to keep the index in range. For example, index 0 with 5 options gives (-1 % 5 + 5) % 5 = 4. An
// empty options array makes both branches throw on modulo by zero.
_thermocouple_type_index = (int)(((_thermocouple_type_index-1)%_thermocouple_type_count+_thermocouple_type_count)%_thermocouple_type_count);
 };
_refreshthermocoupletypelabel();
return "";
}
public String  _refreshthermocoupletypelabel() throws Exception{
// The strings array must be at least as long as the options array, because both are indexed by
// _thermocouple_type_index.
_drawbackbutton(_thermocouple_type_panel,_thermocouple_type_strings[_thermocouple_type_index]);
return "";
}
public String  _refreshthermocoupledevicelist() throws Exception{
int _i = 0;
// The selection list is rebuilt only when it is missing or empty, with one false entry per
// profile. The type index is reset only in that case too.
if (Common.Not(_deviceselected.IsInitialized()) || _deviceselected.getSize()==0) { 
if (Common.Not(_deviceselected.IsInitialized())) { 
_deviceselected.Initialize();
 };
_thermocouple_type_index = (int) (0);
{
final int step3 = 1;
final int limit3 = (int) (_loggerprofiles.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_deviceselected.Add((Object)(Common.False));
 }
};
 };
_refreshthermocoupletypelabel();
_thermocouple_device_clv._clear();
{
final int step11 = 1;
final int limit11 = (int) (_loggerprofiles.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit11 ;_i = _i + step11 ) {
// only thermocouple loggers are shown as selectable
if ((int)(BA.ObjectToNumber(_loggersettings._getlistvalue(((_logger_profile_type)_loggerprofiles.Get(_i)).AllSettings,_loggersettings._logger_type,0)))==_unitshelper._logger_thermocouple) { 
_thermocouple_device_clv._add(createProfilePanel((float) (_thermocouple_device_clv._asview().getWidth()),_i,BA.ObjectToBoolean(_deviceselected.Get(_i)),Common.True,_device_stat_logging_status),(Object)(""));
 }else {
_thermocouple_device_clv._add(createProfilePanel((float) (_thermocouple_device_clv._asview().getWidth()),_i,BA.ObjectToBoolean(_deviceselected.Get(_i)),Common.False,_device_stat_logging_status),(Object)(""));
 };
 }
};
return "";
}
public String  _clearthermocoupleselection() throws Exception{
// Returns the type picker to the first option.
_thermocouple_type_index = (int) (0);
_thermocouple_device_clv._clear();
// Emptying the list makes the next refresh rebuild it, sized to the current profile count.
_deviceselected.Clear();
return "";
}
public String  _tx_back_button_click() throws Exception{
_cleartxselection();
_showpage(_actions_page);
return "";
}
public String  _tx_device_clv_itemclick(int _index,Object _value) throws Exception{
B4XViewWrapper _update_item_panel = null;
// Toggles the entry, then rebuilds only that row. The old panel's height is reused so the list
// layout does not shift.
_deviceselected.Set(_index,Common.Not(BA.ObjectToBoolean(_deviceselected.Get(_index))));
_update_item_panel = new B4XViewWrapper();
_update_item_panel = _tx_device_clv._getpanel(_index);
_tx_device_clv._replaceat(_index,createProfilePanel((float) (_tx_device_clv._asview().getWidth()),_index,BA.ObjectToBoolean(_deviceselected.Get(_index)),Common.True,_device_stat_tx_power),(int) (_update_item_panel.getHeight()),(Object)(""));
return "";
}
public String  _tx_proceed_button_click() throws Exception{
List _selected_devices = null;
List _new_commands = null;
b4j.example.b4xmainpage._custom_command_type _new_command = null;
int _tx_power_value = 0;
int _min = 0;
int _max = 0;
int _i = 0;
_selected_devices = new List();
_selected_devices.Initialize();
{
final int step3 = 1;
final int limit3 = (int) (_loggerprofiles.getSize()-1);
_i = (int) (0) ;
// The loop runs over the profile count but reads _device_selected, so the selection list must hold
// at least one entry per profile.
for (;_i <= limit3 ;_i = _i + step3 ) {
if (BA.ObjectToBoolean(_deviceselected.Get(_i))) { 
_selected_devices.Add((Object)(_i));
 };
 }
};
if (_selected_devices.getSize()==0) { 
_showmessage("Please select one or more devices.");
if (true) return "";
 };
if (Common.Not(Common.IsNumber(_tx_power_textfield.getText()))) { 
_showmessage("Please specify the TX power.");
if (true) return "";
 };
// The cast truncates toward zero, so "5.9" is range-checked as 5. IsNumber above guarantees that
// parseDouble does not throw here.
_tx_power_value = (int)(Double.parseDouble(_tx_power_textfield.getText()));
_min = (int) (-17);
_max = (int) (6);
// The bounds are inclusive, so -17 and 6 dBm are both accepted.
if (_tx_power_value<_min || _tx_power_value>_max) { 
_showmessage("The TX power should be between "+BA.NumberToString(_min)+" and "+BA.NumberToString(_max)+" dBm.");
if (true) return "";
 };
_new_commands = new List();
_new_commands.Initialize();
{
final BA.IterableList group25 = _selected_devices;
final int groupLen25 = group25.getSize()
;int index25 = 0;
;
for (; index25 < groupLen25;index25++){
_i = (int)(BA.ObjectToNumber(group25.Get(index25)));
_new_command = new b4j.example.b4xmainpage._custom_command_type();
_new_command.Initialize();
_new_command.DeviceIndex = _i;
_new_command.ExpectedNotifications = (int) (1);
// The command carries the truncated integer that was range-checked, not the field text.
_new_command.Command = "S S TX "+BA.NumberToString(_tx_power_value);
_new_commands.Add((Object)(_new_command));
 }
};
_pendingcommands = _new_commands;
_sendnextcommand();
_cleartxselection();
_showpage(_actions_page);
_targetpage = _actions_page;
return "";
}
public String  _refreshtxdevicelist() throws Exception{
int _i = 0;
if (Common.Not(_deviceselected.IsInitialized()) || _deviceselected.getSize()==0) { 
if (Common.Not(_deviceselected.IsInitialized())) { 
_deviceselected.Initialize();
 };
{
final int step4 = 1;
final int limit4 = (int) (_loggerprofiles.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_deviceselected.Add((Object)(Common.False));
 }
};
 };
_tx_device_clv._clear();
{
final int step9 = 1;
final int limit9 = (int) (_loggerprofiles.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit9 ;_i = _i + step9 ) {
// Rows are always drawn unselected, which matches the all-false list a cleared selection is
// rebuilt into.
_tx_device_clv._add(createProfilePanel((float) (_tx_device_clv._asview().getWidth()),_i,Common.False,Common.True,_device_stat_tx_power),(Object)(""));
 }
};
return "";
}
public String  _cleartxselection() throws Exception{
_tx_device_clv._clear();
_deviceselected.Clear();
return "";
}
public String  _update_back_button_click() throws Exception{
_showpage(_app_settings_page);
return "";
}
public String  _update_open_browser_button_click() throws Exception{
JFX _j = null;
_j = new JFX();
// Opens the upgrade URL with the system's default handler.
_j.ShowExternalDocument(_app_upgrade_url);
return "";
}
public String  _refreshupdatepage() throws Exception{
_update_current_version_label.setText("Current Version: "+_app_version);
_update_url_label.setText(_app_upgrade_url);
_drawupdatephoto();
return "";
}
public String  _drawupdatephoto() throws Exception{
B4XViewWrapper _update_photo_b4xview = null;
B4XCanvas _update_photo_canvas = null;
B4XViewWrapper.B4XBitmapWrapper _background_bitmap_scaled = null;
B4XCanvas.B4XRect _draw_image_rect = null;
float _bitmap_aspect_ratio = 0f;
float _panel_aspect_ratio = 0f;
boolean _panel_landscape = false;
float _view_width = 0f;
float _view_height = 0f;
float _padding = 0f;
float _border_thickness = 0f;
_update_photo_b4xview = new B4XViewWrapper();
_update_photo_b4xview = _update_photo_panel;
_update_photo_canvas = new B4XCanvas();
// Removes views left by earlier draws so repeated refreshes do not stack canvases.
_update_photo_b4xview.RemoveAllViews();
_update_photo_canvas.Initialize(ba,_update_photo_b4xview);
_background_bitmap_scaled = new B4XViewWrapper.B4XBitmapWrapper();
_background_bitmap_scaled = _backgroundbitmap;
_draw_image_rect = new B4XCanvas.B4XRect();
// A panel or bitmap with zero height gives an infinite or NaN ratio from float division.
_bitmap_aspect_ratio = (float) (_background_bitmap_scaled.getWidth()/(double)_background_bitmap_scaled.getHeight());
_panel_aspect_ratio = (float) (_update_photo_b4xview.getWidth()/(double)_update_photo_b4xview.getHeight());
_panel_landscape = Common.False;
if (_panel_aspect_ratio<_bitmap_aspect_ratio) { 
_panel_landscape = Common.True;};
_view_width = 0f;
_view_height = 0f;
// fit the bitmap into the panel keeping its aspect ratio
if (_panel_landscape) { 
// For example, a bitmap with ratio 2 in a 100x100 panel gives a 200x100 draw area. The panel's
// full height is used and the width is scaled by the ratio.
_view_width = (float) (_update_photo_b4xview.getWidth()*(_bitmap_aspect_ratio/(double)_panel_aspect_ratio));
_view_height = (float) (_update_photo_b4xview.getHeight());
 }else {
_view_width = (float) (_update_photo_b4xview.getWidth());
_view_height = (float) (_update_photo_b4xview.getHeight()/(_bitmap_aspect_ratio/(double)_panel_aspect_ratio));
 };
_padding = Common.DipToCurrent(10);
// The arguments are left, top, right and bottom, so the bitmap is inset by the padding on every
// side.
_draw_image_rect.Initialize(_padding,_padding,_view_width-_padding,_view_height-_padding);
_update_photo_canvas.DrawBitmap(_background_bitmap_scaled.getObject(),_draw_image_rect);
_border_thickness = Common.DipToCurrent(2);
_draw_image_rect.Initialize((float) Common.DipToCurrent(0),(float) Common.DipToCurrent(0),(float) (_update_photo_b4xview.getWidth()),(float) (_update_photo_b4xview.getHeight()));
// A stroke twice the padding wide, laid along the panel edge, covers the margin around the bitmap.
// The thinner border is drawn after it so it stays on top.
_update_photo_canvas.DrawRect(_draw_image_rect,_apptheme._getnamedcolor(_themename,_apptheme._primary_background_2),Common.False,_padding*2);
_update_photo_canvas.DrawRect(_draw_image_rect,_apptheme._getnamedcolor(_themename,_apptheme._secondary_background),Common.False,_border_thickness*2);
_update_photo_canvas.Invalidate();
_update_photo_canvas.Release();
return "";
}
public String  _welcome_background_panel_click() throws Exception{
return "";
}
public String  _welcome_background_panel_mouseclicked(NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
_welcome_pressevent((float) (_eventdata.getX()),(float) (_eventdata.getY()));
return "";
}
public String  _welcome_background_panel_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public String  _welcome_pressevent(float _x,float _y) throws Exception{
// a press inside the clip rect opens the scan page
if (_x>=_cliprect.getLeft() && _x<=_cliprect.getRight() && _y>=_cliprect.getTop() && _y<=_cliprect.getBottom()) { 
_showpage(_scan_page);
 }else {
_destroypagecanvas();
 };
return "";
}
public String  _destroypagecanvas() throws Exception{
// Lets go of the welcome drawing surface; _drawbackgroundimage sets it up again on the next draw.
_welcomecanvas.Release();
return "";
}
public String  _drawwelcomefooter() throws Exception{
float _footer_x = 0f;
float _footer_y = 0f;
float _line_spacing = 0f;
B4XViewWrapper.B4XFont _footer_text_font = null;
int _footer_text_color = 0;
String _app_version_text = "";
B4XCanvas.B4XRect _rect1 = null;
B4XCanvas.B4XRect _rect2 = null;
_footer_x = Common.DipToCurrent(10);
_footer_y = Common.DipToCurrent(10);
_line_spacing = Common.DipToCurrent(5);
_footer_text_font = new B4XViewWrapper.B4XFont();
_footer_text_font = _generalhelper._createfont((float) (12),Common.False);
// An alpha of 127 gives roughly half-transparent white.
_footer_text_color = B4XViewWrapper.XUI.Color_ARGB((int) (127),(int) (255),(int) (255),(int) (255));
_app_version_text = "Version "+_app_version;
_rect1 = B4XCanvas.MeasureText(_app_version_text,_footer_text_font);
// The y value is a baseline, so adding the text height puts the first line's top at the margin.
_welcomecanvas.DrawText(_app_version_text,_footer_x,_rect1.getHeight()+_footer_y,_footer_text_font,_footer_text_color,BA.getEnumFromString(TextAlignment.class,"LEFT"));
_rect2 = B4XCanvas.MeasureText(_app_copyright,_footer_text_font);
// The second baseline is margin + first height + 5 dip spacing + second height.
_welcomecanvas.DrawText(_app_copyright,_footer_x,_footer_y+_rect1.getHeight()+_line_spacing+_rect2.getHeight(),_footer_text_font,_footer_text_color,BA.getEnumFromString(TextAlignment.class,"LEFT"));
_welcomecanvas.Invalidate();
_welcomecanvas.Release();
return "";
}

public String  _addwelcomebutton() throws Exception{
// Fills _cliprect, which is read on the next line. Without this call the button would use a stale
// or uninitialised rectangle.
_getwelcomebuttondrawingrect();
B4XCanvas canvas_ = _welcomecanvas;
final B4XCanvas.B4XRect buttonRect = _cliprect;
final B4XCanvas.B4XPath path = new B4XCanvas.B4XPath();
final String textToDraw = "Launch";
final B4XViewWrapper.B4XFont font = _generalhelper._createfont((float) (20),anywheresoftware.b4a.keywords.Common.False);
path.InitializeRoundedRect(buttonRect,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
 // filled button background, then a white outline
canvas_.DrawPath(path,B4XViewWrapper.XUI.Color_ARGB((int) (220),(int) (43),(int) (36),(int) (52)),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
canvas_.DrawPath(path,B4XViewWrapper.XUI.Color_ARGB((int) (255),(int) (255),(int) (255),(int) (255)),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
// The text is measured so that it can be centred by hand. The alignment is LEFT, so the x passed
// in is the left edge of the text.
final B4XCanvas.B4XRect textRect = B4XCanvas.MeasureText(textToDraw,font);
 // text centred in the button, drawn in white
canvas_.DrawText(textToDraw,buttonRect.getLeft()+buttonRect.getWidth()/(double)2-textRect.getWidth()/(double)2,buttonRect.getTop()+buttonRect.getHeight()/(double)2+textRect.getHeight()/(double)2,font,-1,BA.getEnumFromString(TextAlignment.class,"LEFT"));
canvas_.Invalidate();
return "";
}
public String  _drawbackgroundandapplogo() throws Exception{
// Order sets the layering: background and logo first, then the button, then the overlay on top.
_drawbackgroundimage();
_addwelcomebutton();
_drawwelcomefooter();
// Release comes last. Any later drawing needs the canvas initialised again, which happens in
// _drawbackgroundimage.
_welcomecanvas.Release();
return "";
}
public String  _drawbackgroundimage() throws Exception{
final B4XViewWrapper container = _welcome_background_panel;
final B4XCanvas canvas_ = _welcomecanvas;
// Clears the panel before the canvas is initialised on it again, so repeated calls do not stack
// old drawings.
container.RemoveAllViews();
canvas_.Initialize(ba,container);
final B4XViewWrapper.B4XBitmapWrapper background = _backgroundbitmap;
final B4XCanvas.B4XRect rectTarget = new B4XCanvas.B4XRect();
// Both ratios are width over height, so a larger ratio means a wider shape.
final float imageRatio = (float) (background.getWidth()/background.getHeight());
final float containerRatio = (float) (container.getWidth()/container.getHeight());
float drawnWidth;
float drawnHeight;
 // scale the image so it covers the whole panel while keeping its aspect ratio
if (containerRatio<imageRatio) { 
// Wider image than panel: the height is matched and the width grows. For example, a 1600x900 image
// (ratio 1.78) in an 800x600 panel (ratio 1.33) is drawn 1067x600.
drawnWidth = (float) (container.getWidth()*((double) imageRatio/containerRatio));
drawnHeight = (float) (container.getHeight());
}else {
// Taller image than panel: the width is matched and the height grows, so the image still covers
// the whole panel.
drawnWidth = (float) (container.getWidth());
drawnHeight = (float) (container.getHeight()/((double) imageRatio/containerRatio));
}
// Anchored at the top-left corner, so any overflow runs past the right or bottom edge and is cut
// off there.
rectTarget.Initialize(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),drawnWidth,drawnHeight);
canvas_.DrawBitmap(background.getObject(),rectTarget);
canvas_.Invalidate();
// The logo is drawn after the background so that it sits on top of it.
_drawapplogo();
return "";
}
public String  _getwelcomebuttondrawingrect() throws Exception{
final B4XViewWrapper container = _welcome_background_panel;
final int margin = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16));
final float buttonSize = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
final float buttonCenter = (float) (container.getWidth()/2.0);
final float maxWidth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (600));
// Width is capped at 600 dip or the panel width less both margins, whichever is smaller. For
// example, a 400-wide panel at scale 1 gives a 368-wide button spanning 16 to 384.
final float availableWidth = (float) (container.getWidth()-margin*2);
// Rect arguments are left, top, right, bottom. The button is 50 dip tall, with its bottom 16 dip
// above the panel bottom.
final float buttonWidth = (float) anywheresoftware.b4a.keywords.Common.Min(maxWidth,availableWidth);
 // button sits at the bottom of the panel, horizontally centred
_cliprect.Initialize((float) (buttonCenter-buttonWidth/2.0),(float) (container.getHeight()-margin-buttonSize),(float) (buttonCenter+buttonWidth/2.0),(float) (container.getHeight()-margin));
return "";
}
public void  _fs_main_clv_itemclick(int _index,Object _value) throws Exception{
ResumableSub_FS_Main_CLV_ItemClick rsub = new ResumableSub_FS_Main_CLV_ItemClick(this,_index,_value);
rsub.resume(ba, null);
}
public String  _fs_back_button_click() throws Exception{
// The file list is reached from the scan page, so back returns there.
_showpage(_scan_page);
return "";
}
public String  _loadfilelist() throws Exception{
String _dir = "";
String[] _names = null;
B4XViewWrapper _panel = null;
B4XCanvas _c = null;
B4XViewWrapper.B4XFont _font = null;
B4XCanvas.B4XRect _r = null;
float _height = 0f;
_fs_main_clv._clear();
_dir = _getstoragedir(__c.True);
// One row per .json file in the storage folder, sorted by name. Each row's value is its file name.
_names = new java.io.File(_dir).list();
if (_names==null) { 
if (true) return "";};
java.util.Arrays.sort(_names);
for (String _name : _names) {
if (__c.Not(_name.toLowerCase().endsWith(".json"))) { 
continue;};
_height = (float) (__c.DipToCurrent((int) (50)));
_panel = _xui.CreatePanel(ba,"");
_panel.SetLayoutAnimated((int) (0),(double) (__c.DipToCurrent((int) (0))),(double) (__c.DipToCurrent((int) (0))),(float) (_fs_main_clv._asview().getWidth()),_height);
_panel.SetColorAndBorder(_apptheme._getnamedcolor(_themename,_apptheme._primary_background),__c.DipToCurrent((int) (2)),_apptheme._getnamedcolor(_themename,_apptheme._primary_background_2),__c.DipToCurrent((int) (10)));
_c = new B4XCanvas();
_c.Initialize(ba,_panel);
_font = _generalhelper._createfont((float) (16),__c.False);
_r = B4XCanvas.MeasureText(_name,_font);
_c.DrawText(_name,__c.DipToCurrent((int) (12)),(float) (_r.getHeight()+(_height-_r.getHeight())/2.0),_font,_apptheme._getnamedcolor(_themename,_apptheme._primary_text),BA.getEnumFromString(TextAlignment.class,"LEFT"));
_c.Invalidate();
_c.Release();
_fs_main_clv._add(_panel,(Object)(_name));
}
return "";
}
public String  _drawapplogo() throws Exception{
final B4XViewWrapper container = _welcome_background_panel;
final B4XCanvas canvas_ = _welcomecanvas;
final B4XViewWrapper.B4XBitmapWrapper logo = _logobitmap;
final B4XCanvas.B4XRect rectTarget = new B4XCanvas.B4XRect();
float imgWidth = (float) (logo.getWidth());
float imgHeight = (float) (logo.getHeight());
 // shrink the logo to fit inside the panel, keeping its aspect ratio
if (imgWidth>container.getWidth()) { 
final float scale = (float) (container.getWidth()/imgWidth);
imgWidth = (float) (container.getWidth());
imgHeight *= scale;
 };
if (imgHeight>container.getHeight()) { 
final float scale = (float) (container.getHeight()/imgHeight);
imgHeight = (float) (container.getHeight());
imgWidth *= scale;
 };
// After fitting, the logo is drawn at 1/1.2 of the fitted size. For example, a 1200x400 logo in a
// 600x800 panel fits to 600x200 and is drawn 500x167, centred, with its top at 100.
final float logoWidth = (float) (imgWidth/1.2);
final float logoHeight = (float) (imgHeight/1.2);
final float logoCenter = (float) (container.getWidth()/2.0);
final float logoTop = (float) (container.getHeight()/8.0);
rectTarget.Initialize((float) (logoCenter-logoWidth/2.0),logoTop,(float) (logoCenter+logoWidth/2.0),logoTop+logoHeight);
canvas_.DrawBitmap(logo.getObject(),rectTarget);
canvas_.Invalidate();
return "";
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Only B4XPAGE_CREATED is routed here. Every other name returns SubNotFound.
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
return _b4xpage_created((B4XViewWrapper) args[0]);
}
return BA.SubDelegator.SubNotFound;
}
public static class ResumableSub_AnimateGraphZoom extends BA.ResumableSub {
public ResumableSub_AnimateGraphZoom(b4j.example.b4xmainpage parent) {
this.parent = parent;
}
b4j.example.b4xmainpage parent;
long _currenttime = 0L;
long _timestep = 0L;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;}
case 0:
//C
this.state = 1;
_currenttime = DateTime.getNow();
_timestep = _currenttime;
if (true) break;

case 1:
//loops for five seconds from the start
this.state = 8;
// _currenttime is fixed at the start, so the loop ends once five seconds have passed since it
// began.
if (_currenttime>DateTime.getNow()-5000) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
// Zooms by 10 around the horizontal centre of the graph panel. This runs on every pass, about
// every 10 ms plus the time the zoom takes.
parent._graphview.zoomAt(10,parent._graph_main_panel.getWidth()/(double)2);
if (true) break;

case 4:
//if
this.state = 7;
if (DateTime.getNow()>_timestep) { 
this.state = 6;
}if (true) break;

case 6:
//switches to the next theme every 300 ms
this.state = 7;
// _timestep advances from its previous value, not from the current time. After a stall, several
// theme switches fire on consecutive passes until it catches up.
_timestep = (long) (_timestep+300);
// The next index wraps modulo _num_themes, so the palette after the last one is the first.
parent._setthemename(parent._apptheme._getpalettename((parent._apptheme._findpaletteindex(parent._themename)+1)%parent._apptheme._num_themes));
parent._applytheme();
parent._showpage(parent._currentpage);
if (true) break;

case 7:
//C
this.state = 1;
// Yields for 10 ms so the UI can redraw between steps. Execution resumes in state 9 and goes back
// to the time check.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (10));
this.state = 9;
return;
case 9:
//C
this.state = 1;
;
 if (true) break;

case 8:
//C
this.state = -1;
;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.Null);
return;

            }
        }
    }
}
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(b4j.example.b4xmainpage parent) {
this.parent = parent;
}
b4j.example.b4xmainpage parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;}
case 0:
//C
this.state = 1;
// Yes is the positive response. Any other answer, including dismissing the dialog, falls through
// and returns False.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(parent._showmessageyesno("Close App?","Yes","No")));
this.state = 5;
return;
case 5:
//C
this.state = 1;
_result = (Integer) result[0];
;
if (true) break;

case 1:
//if
this.state = 4;
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
// Device cleanup runs only when closing is confirmed. True lets the page close, and False cancels
// the close.
parent._cleanupdeviceslist();
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);return;};
 if (true) break;

case 4:
//C
this.state = -1;
;
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);return;};
if (true) break;

            }
        }
    }
}
public static class ResumableSub_FS_Main_CLV_ItemClick extends BA.ResumableSub {
public ResumableSub_FS_Main_CLV_ItemClick(b4j.example.b4xmainpage parent,int _index,Object _value) {
this.parent = parent;
this._index = _index;
this._value = _value;
}
b4j.example.b4xmainpage parent;
int _index;
Object _value;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
return;}
case 0:
//C
this.state = 1;
// Open maps to the positive response and Delete to the negative one. Any other response, such as
// cancel, ends the sub with no action.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(parent._showmessageyesno(BA.ObjectToString(_value),"Open","Delete")));
this.state = 19;
return;
case 19:
//C
this.state = 1;
_result = (Integer) result[0];
;
if (true) break;

case 1:
//if
this.state = 18;
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 3;
}else if(_result==parent._xui.DialogResponse_Negative) { 
this.state = 5;
}else {
this.state = 17;
}if (true) break;

case 3:
//opens the selected file
this.state = 18;
// Stores the full path of the chosen file, then leaves the file screen through the back-button
// handler.
parent._selectedfilepath = File.Combine(parent._getstoragedir(parent.__c.True),BA.ObjectToString(_value));
parent._fs_back_button_click();
 if (true) break;

case 5:
//C
this.state = 6;
if (true) break;

case 6:
//the preferences file must not be deleted
this.state = 9;
// Compared as an object against the preferences file name, so only an exact name match is
// protected.
if (_value.equals((Object)(parent._pref_file_name))) { 
this.state = 8;
}if (true) break;

case 8:
//C
this.state = 9;
parent._showmessage("Reserved Filename! Not deleting.");
if (true) return ;
 if (true) break;

case 9:
//asks again before deleting
this.state = 10;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(parent._showmessageyesno(BA.ObjectToString(_value)+anywheresoftware.b4a.keywords.Common.CRLF+"Delete?","Delete","No")));
this.state = 20;
return;
case 20:
//C
this.state = 10;
_result = (Integer) result[0];
;
if (true) break;

case 10:
//if
this.state = 15;
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
//C
this.state = 15;
// Runs only after the second confirmation. The list is then reloaded so the deleted entry
// disappears.
File.Delete(parent._getstoragedir(parent.__c.True),BA.ObjectToString(_value));
parent._loadfilelist();
 if (true) break;

case 14:
//C
this.state = 15;
if (true) return ;
 if (true) break;

case 15:
//C
this.state = 18;
;
 if (true) break;

case 17:
//C
this.state = 18;
if (true) return ;
 if (true) break;

case 18:
//C
this.state = -1;
;
if (true) break;

            }
        }
    }
}
    
    
public static class ResumableSub_Graph_Back_Button_Click extends BA.ResumableSub {
public ResumableSub_Graph_Back_Button_Click(b4xmainpage parent) {
this.parent = parent;
}
b4xmainpage parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1: {
return;}
case 0:
this.state = 1;
parent._graphpaused = false;
if (true) break;

case 1:
this.state = 12;
// Only the overview path asks for confirmation. A currentPage2 that is neither overview nor scan
// goes straight to the final page switch.
if (parent._lastpage == parent._overview_page) { 
this.state = 3;
}else if(parent._lastpage == parent._scan_page) { 
this.state = 11;
}if (true) break;

case 3:
this.state = 4;
Common.WaitFor("complete", ba, this, parent._showmessageyesno("Ensure file is saved before returning","Return",""));
this.state = 13;
return;
case 13:
this.state = 4;
_result = (Integer) result[0];
if (true) break;

case 4:
this.state = 9;
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
// Polling is stopped before switching to the overview page.
parent._polltimer.setEnabled(false);
parent._showpage(parent._overview_page);
if (true) break;

case 8:
this.state = 9;
// Declining leaves the graph as it is, with no reset and no page change, and currentPage2 keeps
// its value. graphPaused has already been cleared above.
return;

case 9:
this.state = 12;
parent._graphview._reset();
if (true) break;

case 11:
this.state = 12;
parent._graphview._reset();
if (true) break;

case 12:
this.state = -1;
// show the page that was current before the graph, then clear it
parent._showpage(parent._lastpage);
parent._lastpage = parent._none_page;
if (true) break;

            }
        }
    }
}
public void  _graph_back_button_click() throws Exception{
ResumableSub_Graph_Back_Button_Click rsub = new ResumableSub_Graph_Back_Button_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_Graph_Save_Button_Click extends BA.ResumableSub {
public ResumableSub_Graph_Save_Button_Click(b4xmainpage parent) {
this.parent = parent;
}
b4xmainpage parent;
String _g = "";
String _dd = "";
String _fp = "";
boolean _written = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1: {
return;}
case 0:
this.state = 1;
// The data is taken before the chooser opens, so it matches the graph at the moment Save was
// pressed.
_g = parent._graphview.GetData();
_dd = parent._getstoragedir(true);
Common.WaitFor("complete", ba, this, parent._multiusefilechooser(_dd,true));
this.state = 17;
return;
case 17:
this.state = 1;
_fp = (String) result[0];
if (true) break;

case 1:
this.state = 6;
// An empty path means the chooser was dismissed, and nothing is written.
if ((_fp).equals("")) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
return;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 10;
// Any chosen path that contains _pref_file_name, ignoring case, is refused so graph data never
// replaces that file.
if (_fp.toLowerCase().contains(parent._pref_file_name.toLowerCase())) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent._showmessage("Reserved filename. File not written.");
return;

case 10:
this.state = 11;
Common.WaitFor("complete", ba, this, parent._multiusewritetofile(_fp,_g,true));
this.state = 18;
return;
case 18:
this.state = 11;
_written = (Boolean) result[0];
if (true) break;

case 11:
this.state = 16;
// On a declined overwrite the writer has already shown its own notice, so nothing more is shown
// here.
if (_written) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 16;
parent._showmessage("File written: "+_fp);
if (true) break;

case 16:
this.state = -1;
if (true) break;

            }
        }
    }
}
public static class ResumableSub_Graph_Title_Panel_PressEvent extends BA.ResumableSub {
public ResumableSub_Graph_Title_Panel_PressEvent(b4xmainpage parent) {
this.parent = parent;
}
b4xmainpage parent;
String _result = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1: {
Common.ReturnFromResumableSub(this, null);return;}
case 0:
this.state = -1;
// Whatever text comes back becomes the graph title, and the sub then returns 0.
Common.WaitFor("complete", ba, this, parent._showmessageinput("Enter a Title"));
this.state = 1;
return;
case 1:
this.state = -1;
_result = (String) result[0];
parent._graphview.setTitle(_result);
Common.ReturnFromResumableSub(this, 0);
return;

            }
        }
    }
}
public static class ResumableSub_Manager_AllConnected extends BA.ResumableSub {
public ResumableSub_Manager_AllConnected(b4xmainpage parent,String[] _devices) {
this.parent = parent;
this._devices = _devices;
}
b4xmainpage parent;
String[] _devices;
String _d = "";
_logger_profile_type _lp = null;
int _i = 0;
String[] group5;
int index5;
int groupLen5;
int step13;
int limit13;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1: {
return;}
case 0:
this.state = 1;
// Polls are cancelled before the profile list is rebuilt.
parent.cancelAllPolls();
if (true) break;

case 1:
this.state = 11;
// With a null array no profiles are built, no device is subscribed and loggerProfiles keeps its
// old contents. The loading page is still shown.
if (_devices!= null) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
Common.LogImpl("43604483",BA.NumberToString(_devices.length)+" devices connected",0);
// Initialize empties the list, which drops profiles from any earlier connection.
parent._loggerprofiles.Initialize();
if (true) break;

case 4:
// one profile per connected device
this.state = 7;
group5 = _devices;
index5 = 0;
groupLen5 = group5.length;
this.state = 12;
if (true) break;

case 6:
this.state = 13;
_lp = new _logger_profile_type();
_lp.Initialize();
_lp.Id = _d;
_lp.AllSettings.Initialize();
_lp.GraphData.Initialize();
parent._loggerprofiles.Add((Object)(_lp));
if (true) break;

case 7:
this.state = 10;
step13 = 1;
limit13 = (int) (_devices.length-1);
_i = (int) (0) ;
this.state = 14;
if (true) break;

// Each device costs two 100 ms sleeps, so three devices take at least 600 ms before the loading
// page appears.
case 9:
this.state = 15;
Common.Sleep(ba,this,(int) (100));
this.state = 16;
return;
case 16:
this.state = 15;
// subscribe to the text and hex characteristics of the device
parent._bletcp._setnotify(_devices[_i],parent._custom_service,parent._tx_characteristic,true,false,false);
parent._bletcp._setnotify(_devices[_i],parent._custom_service,parent._hex_characteristic,true,true,false);
Common.Sleep(ba,this,(int) (100));
this.state = 17;
return;
case 17:
this.state = 15;
parent._targetpage = parent._overview_page;
parent._requestloggerdata(parent._command_settings,_devices[_i],parent._loggersettings._num_elements);
if (true) break;

case 10:
this.state = 11;
if (true) break;

case 11:
this.state = -1;
// The loading page is shown only after every device has been subscribed and asked for its
// settings.
parent._showpage(parent._loading_page);
if (true) break;

case 12:
this.state = 7;
if (index5 < groupLen5) {
this.state = 6;
_d = group5[index5];
}
if (true) break;

case 13:
this.state = 12;
index5++;
if (true) break;

case 14:
this.state = 10;
if ((step13 > 0 && _i <= limit13) || (step13 < 0 && _i >= limit13)) this.state = 9;
if (true) break;

case 15:
this.state = 14;
_i = ((int)(0 + _i + step13)) ;
if (true) break;

            }
        }
    }
}
public static class ResumableSub_Manager_BLEDisabled extends BA.ResumableSub {
public ResumableSub_Manager_BLEDisabled(b4xmainpage parent) {
this.parent = parent;
}
b4xmainpage parent;
Object _sf = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1: {
return;}
case 0:
this.state = -1;
// The dialog result is not used. Polls are cancelled once the box closes, whichever button was
// pressed.
_sf = parent._xui.MsgboxAsync(ba,"Enable Bluetooth in Settings. ","No Bluetooth");
Common.WaitFor("msgbox_result", ba, this, _sf);
this.state = 1;
return;
case 1:
this.state = -1;
_result = (Integer) result[0];
parent.cancelAllPolls();
// the scan ended with the message: the button shows Scan again
parent._refreshall();
if (true) break;

            }
        }
    }
}
public static class ResumableSub_MultiUseFileChooser extends BA.ResumableSub {
public ResumableSub_MultiUseFileChooser(b4xmainpage parent,String _startdir,boolean _tosave) {
this.parent = parent;
this._startdir = _startdir;
this._tosave = _tosave;
}
b4xmainpage parent;
String _startdir;
boolean _tosave;
FileChooserWrapper _f = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1: {
Common.ReturnFromResumableSub(this, null);return;}
case 0:
this.state = 1;
_f = new FileChooserWrapper();
_f.Initialize();
if (true) break;

case 1:
this.state = 6;
// The start directory is applied only if it exists as a directory. Otherwise the chooser keeps its
// default.
if (File.IsDirectory(_startdir,"")) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
_f.setInitialDirectory(_startdir);
if (true) break;

case 6:
this.state = 7;
_f.SetExtensionFilter("JSON",Common.ArrayToList(new String[]{"*.json"}));
if (true) break;

case 7:
this.state = 12;
if (_tosave) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 12;
// Returns the chosen path. Callers treat an empty string as cancelled.
Common.ReturnFromResumableSub(this,_f.ShowSave(main.mainWindow));
return;

case 11:
this.state = 12;
Common.ReturnFromResumableSub(this,_f.ShowOpen(main.mainWindow));
return;

case 12:
this.state = -1;
if (true) break;

            }
        }
    }
}
public static class ResumableSub_MultiUseWriteToFile extends BA.ResumableSub {
public ResumableSub_MultiUseWriteToFile(b4xmainpage parent,String _path,String _contents,boolean _askoverwrite) {
this.parent = parent;
this._path = _path;
this._contents = _contents;
this._askoverwrite = _askoverwrite;
}
b4xmainpage parent;
String _path;
String _contents;
boolean _askoverwrite;
boolean _exists = false;
boolean _towrite = false;
int _result = 0;
Object _o = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1: {
Common.ReturnFromResumableSub(this, null);return;}
case 0:
this.state = 1;
// File.Exists takes a directory and a file name, so the path is split with getFileNameOrParent.
// The same split is used for the delete and the write.
_exists = File.Exists(parent._getfilenameorparent(_path,true),parent._getfilenameorparent(_path,false));
_towrite = true;
if (true) break;

case 1:
this.state = 10;
// A new file, or any call with askoverwrite false, is written directly, and an existing file is
// replaced.
if (_exists && _askoverwrite) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
Common.WaitFor("complete", ba, this, parent._showmessageyesno("File Exists. Overwrite? "+"\n"+_path,"Yes","No"));
this.state = 16;
return;
case 16:
this.state = 4;
_result = (Integer) result[0];
if (true) break;

case 4:
this.state = 9;
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
File.Delete(parent._getfilenameorparent(_path,true),parent._getfilenameorparent(_path,false));
if (true) break;

case 8:
this.state = 9;
// Declining returns false once the user has closed the notice.
_towrite = false;
Common.WaitFor("complete", ba, this, parent._showmessage("File Not Written: "+_path));
this.state = 17;
return;
case 17:
this.state = 9;
_o = result[0];
if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 15;
if (_towrite) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 15;
File.WriteString(parent._getfilenameorparent(_path,true),parent._getfilenameorparent(_path,false),_contents);
if (true) break;

case 15:
this.state = -1;
// Returns true when the contents were written and false when the user declined to overwrite.
Common.ReturnFromResumableSub(this,_towrite);
return;

            }
        }
    }
}
	

/**
 * Resumable body of the overview back button: asks for confirmation, then leaves the overview.
 * Each return inside resume suspends it, and the value it waits for arrives in result.
 */
public static class ResumableSub_Overview_Back_Button_Click extends BA.ResumableSub {
public ResumableSub_Overview_Back_Button_Click(b4j.example.b4xmainpage parent) {
this.parent = parent;
}
b4j.example.b4xmainpage parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
				return;
            case 0:
//C
this.state = 1;
// Only the positive button leads on to state 3. Any other answer ends the sub with nothing
// changed.
parent.__c.WaitFor("complete", ba, this, parent._showmessageyesno("This action will disconnect all devices","OK",""));
this.state = 5;
return;
case 5:
//C
this.state = 1;
_result = (Integer) result[0];
if (true) break;

case 1:
//if
this.state = 4;
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
// The scan page is shown before the link is disconnected, the scan selection is cleared and the
// overview is reset.
parent._showpage(parent._scan_page);
parent._bletcp._disconnect();
parent._scan_deselect_button_click();
parent._resetoverview();
 if (true) break;

case 4:
//C
this.state = -1;
if (true) break;
}
}
}
}

/**
 * Resumable body of the overview reload button: clears each logger profile's cached data and
 * requests its settings again.
 */
public static class ResumableSub_Overview_Reload_Button_Click extends BA.ResumableSub {
public ResumableSub_Overview_Reload_Button_Click(b4j.example.b4xmainpage parent) {
this.parent = parent;
}
b4j.example.b4xmainpage parent;
_logger_profile_type _lp = null;
BA.IterableList group1;
int index1;
int groupLen1;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
				return;
            case 0:
//C
this.state = 1;
if (true) break;

case 1:
//for
this.state = 19;
group1 = parent._loggerprofiles;
index1 = 0;
// The size is read once, so profiles added to loggerProfiles while this loop is paused are not
// visited.
groupLen1 = group1.getSize();
this.state = 20;
if (true) break;

case 3:
//C
this.state = 4;
// A 100 ms pause comes before each profile. With three profiles, the last request goes out about
// 300 ms after the click.
Common.Sleep(ba,this,100);
this.state = 22;
return;
case 22:
//C
this.state = 4;
// Set again after every pause, so the overview stays current even if another page was recorded
// while waiting.
parent._targetpage = parent._overview_page;
if (true) break;

case 4:
//if
this.state = 11;
// Lists that were never initialized are skipped rather than cleared.
if (_lp.AllSettings.IsInitialized()) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
if (true) break;

case 7:
//if
this.state = 10;
if (_lp.AllSettings.getSize()>0) { 
this.state = 9;
}if (true) break;

case 9:
//C
this.state = 10;
_lp.AllSettings.Clear();
 if (true) break;

case 10:
//C
this.state = 11;
 if (true) break;

case 11:
//if
this.state = 18;
if (_lp.GraphData.IsInitialized()) { 
this.state = 13;
}if (true) break;

case 13:
//C
this.state = 14;
Common.LogImpl("45505034",BA.ObjectToString(_lp),0);
if (true) break;

case 14:
//if
this.state = 17;
if (_lp.GraphData.getSize()>0) { 
this.state = 16;
}if (true) break;

case 16:
//C
this.state = 17;
_lp.GraphData.Clear();
 if (true) break;

case 17:
//C
this.state = 18;
 if (true) break;

case 18:
//C
this.state = 21;
// The request is made once per profile after its caches are emptied, asking for
// loggerSettings._num_elements settings.
parent._requestloggerdata(parent._command_settings,_lp.Id,parent._loggersettings._num_elements);
 if (true) break;

case 19:
//C
this.state = -1;
if (true) break;

case 20:
//C
this.state = 19;
if (index1 < groupLen1) {
this.state = 3;
_lp = (_logger_profile_type)(group1.Get(index1));}
if (true) break;

case 21:
//C
this.state = 20;
index1++;
if (true) break;
}
}
}
}

/**
 * Resumable body of the back button: stops polling and returns to the overview once the user
 * confirms.
 */
public static class ResumableSub_RN_Back_Button_Click extends BA.ResumableSub {
public ResumableSub_RN_Back_Button_Click(b4j.example.b4xmainpage parent) {
this.parent = parent;
}
b4j.example.b4xmainpage parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
				return;
            case 0:
//C
this.state = 1;
parent.__c.WaitFor("complete", ba, this, parent._showmessageyesno("Ensure file is saved before returning","Return",""));
this.state = 5;
return;
case 5:
//C
this.state = 1;
_result = (Integer) result[0];
if (true) break;

case 1:
//if
this.state = 4;
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
// Polling is disabled before the page changes, so no timer tick lands after the user leaves.
parent._polltimer.setEnabled(parent.__c.False);
// Readings still queued are dropped too: their replies would bring up the loading page.
parent.cancelAllPolls();
parent._showpage(parent._overview_page);
 if (true) break;

case 4:
//C
this.state = -1;
if (true) break;
}
}
}
}

/**
 * Saves the current preferences JSON into the storage directory under the preference file name,
 * overwriting it.
 */
public static class ResumableSub_SavePrefFile extends BA.ResumableSub {
public ResumableSub_SavePrefFile(b4j.example.b4xmainpage parent) {
this.parent = parent;
}
b4j.example.b4xmainpage parent;
String _j = "";
String _dd = "";
boolean _written = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
				return;
            case 0:
//C
this.state = -1;
_j = parent._prefshelper.getSettingsJson();
_dd = parent._getstoragedir(parent.__c.True);
parent.__c.WaitFor("complete", ba, this, parent._multiusewritetofile(File.Combine(_dd,parent._pref_file_name),_j,parent.__c.False));
this.state = 1;
return;
case 1:
//C
this.state = -1;
_written = (Boolean) result[0];
if (true) break;
}
}
}
}

public static class ResumableSub_Scan_Open_Button_Click extends BA.ResumableSub {
public ResumableSub_Scan_Open_Button_Click(b4j.example.b4xmainpage parent) {
this.parent = parent;
}
b4j.example.b4xmainpage parent;
String _dd = "";
String _fp = "";
String _j = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
				return;
            case 0:
//C
this.state = 1;
_dd = parent._getstoragedir(parent.__c.True);
parent.__c.WaitFor("complete", ba, this, parent._multiusefilechooser(_dd,parent.__c.False));
this.state = 11;
return;
case 11:
//C
this.state = 1;
_fp = (String) result[0];
if (true) break;

case 1:
//if
this.state = 6;
// The chosen path is split into directory and name. If the file is not there, the sub ends without
// changing the page.
if (parent.__c.Not(File.Exists(parent._getfilenameorparent(_fp,parent.__c.True),parent._getfilenameorparent(_fp,parent.__c.False)))) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 6;
// the chosen file does not exist: stop here
return;

case 6:
//C
this.state = 7;
if (true) break;

case 7:
//if
this.state = 10;
// The comparison ignores case, so the preference file cannot be opened as graph data under any
// capitalisation.
if (parent._getfilenameorparent(_fp,parent.__c.False).equalsIgnoreCase(parent._pref_file_name)) { 
this.state = 9;
}if (true) break;

case 9:
//C
this.state = 10;
parent._showmessage("Reserved filename. File not opened.");
return;

case 10:
//C
this.state = -1;
_j = File.ReadString(parent._getfilenameorparent(_fp,parent.__c.True),parent._getfilenameorparent(_fp,parent.__c.False));
// The data is loaded and prepared before the graph page is shown. The view is then reset and drawn
// with that data.
parent._graphview.loadJson(_j);
parent._graphview._updategraph();
parent._lastpage = parent._currentpage;
parent._showpage(parent._graph_page);
parent._graphview._reset();
parent._graphview._redrawgraph();
if (true) break;
}
}
}
}

/**
 * Shows a single-button modal message and completes with null once it is closed.
 */
public static class ResumableSub_ShowB4XMessage extends BA.ResumableSub {
public ResumableSub_ShowB4XMessage(b4j.example.b4xmainpage parent,String _message) {
this.parent = parent;
this._message = _message;
}
b4j.example.b4xmainpage parent;
String _message;
b4j.example.b4xdialog _dialog = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
				parent.__c.ReturnFromResumableSub(this,null);return;
            case 0:
//C
this.state = 1;
_dialog = new b4j.example.b4xdialog();
_dialog._initialize(ba,parent._rootpanel);
_dialog.modal = parent.__c.True;
// 0.75 × 255 = 191.25, which truncates to alpha 191 on the default background colour.
_dialog.dialogBackColor = parent._apptheme._withalpha(_dialog.defaultBackColor,(int) (0.75d*255));
_dialog.cornerRadius = parent.__c.DipToCurrent(10);
parent.__c.WaitFor("complete", ba, this, _dialog._show(_message,"OK","",""));
this.state = 5;
return;
case 5:
//C
this.state = 1;
_result = (Integer) result[0];
if (true) break;

case 1:
//if
this.state = 4;
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
// The overlay is dismissed only when the positive button closed the dialog.
parent._generalhelper._dismissoverlay();
 if (true) break;

case 4:
//C
this.state = -1;
parent.__c.ReturnFromResumableSub(this,parent.__c.Null);return;
}
}
}
}

/**
 * Shows a modal text prompt with OK and Cancel and completes with the template's text.
 */
public static class ResumableSub_ShowB4XMessageInput extends BA.ResumableSub {
public ResumableSub_ShowB4XMessageInput(b4j.example.b4xmainpage parent,String _message) {
this.parent = parent;
this._message = _message;
}
b4j.example.b4xmainpage parent;
String _message;
b4j.example.b4xdialog _dialog = null;
b4j.example.b4xinputtemplate _inputtemplate = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
				parent.__c.ReturnFromResumableSub(this,null);return;
            case 0:
//C
this.state = 1;
_dialog = new b4j.example.b4xdialog();
_dialog._initialize(ba,parent._rootpanel);
_dialog.modal = parent.__c.True;
_dialog.dialogBackColor = parent._apptheme._withalpha(_dialog.defaultBackColor,(int) (0.75d*255));
_dialog.cornerRadius = parent.__c.DipToCurrent(10);
_inputtemplate = new b4j.example.b4xinputtemplate();
_inputtemplate._initialize(ba);
_inputtemplate._lbltitle.setText(_message);
_inputtemplate._textfield1.setEditTextHint("");
// Cleared so that no earlier text is shown or returned.
_inputtemplate.text = "";
parent.__c.WaitFor("complete", ba, this, _dialog.showWithTemplate(_inputtemplate,"OK","","Cancel"));
this.state = 5;
return;
case 5:
//C
this.state = 1;
_result = (Integer) result[0];
if (true) break;

case 1:
//if
this.state = 4;
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
parent._generalhelper._dismissoverlay();
 if (true) break;

case 4:
//C
this.state = -1;
// The entered text is returned whichever button closed the dialog.
parent.__c.ReturnFromResumableSub(this,_inputtemplate.text);return;
}
}
}
}

/**
 * Shows a modal dialog with caller-given yes and no labels plus Cancel, and completes with the raw
 * dialog response so callers can tell all three apart.
 */
public static class ResumableSub_ShowB4XMessageYN extends BA.ResumableSub {
public ResumableSub_ShowB4XMessageYN(b4j.example.b4xmainpage parent,String _message,String _yes,String _no) {
this.parent = parent;
this._message = _message;
this._yes = _yes;
this._no = _no;
}
b4j.example.b4xmainpage parent;
String _message;
String _yes;
String _no;
b4j.example.b4xdialog _dialog = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
				parent.__c.ReturnFromResumableSub(this,null);return;
            case 0:
//C
this.state = -1;
_dialog = new b4j.example.b4xdialog();
_dialog._initialize(ba,parent._rootpanel);
_dialog.modal = parent.__c.True;
_dialog.dialogBackColor = parent._apptheme._withalpha(_dialog.defaultBackColor,(int) (0.75d*255));
_dialog.cornerRadius = parent.__c.DipToCurrent(10);
parent.__c.WaitFor("complete", ba, this, _dialog._show(_message,_yes,_no,"Cancel"));
this.state = 1;
return;
case 1:
//C
this.state = -1;
_result = (Integer) result[0];
parent.__c.ReturnFromResumableSub(this,_result);return;
}
}
}
}
public String  _resetoverview() throws Exception{
// The next connection starts its summary at the first logger, and both lists are built afresh.
_overview_summary_index = (float) (0);
_overview_device_clv._clear();
_overview_pages_clv._clear();
return "";
}
}
