package b4j.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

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
    public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper rootPanel = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper.XUI xui = null;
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
    public String[] layoutFiles = null;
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
    public String[] pageTitles = null;
    public int _overview_actions = 0;
    public int _overview_realtime = 0;
    public int _overview_graph = 0;
    public int _overview_settings = 0;
    public String[] actionTitles = null;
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
    public int requestedPage = 0;
    public int previousPage = 0;
    public int returnPage = 0;
    public int currentPage = 0;
    public Object[] allPageViews = null;
    public b4j.example.units unitsHelper = null;
    public b4j.example.prefs prefsHelper = null;
    public Object[] eventArgs = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _welcome_background_panel = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper backgroundBitmap = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper logoBitmap = null;
    public anywheresoftware.b4a.objects.B4XCanvas welcomeCanvas = null;
    public anywheresoftware.b4a.objects.B4XCanvas.B4XRect clipRect = null;
    public Object[] canvasArgs = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _scan_multipurpose_button = null;
    public b4j.example.customlistview _scan_device_clv = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _scan_settings_button = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _scan_title_label = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _scan_back_button = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _scan_deselect_button = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _scan_open_button = null;
    public anywheresoftware.b4a.objects.collections.List scannedDevices = null;
    public b4j.example.loggersettings loggerSettings = null;
    public anywheresoftware.b4a.objects.collections.List notificationTrackers = null;
    public anywheresoftware.b4a.objects.collections.List pendingCommands = null;
    public anywheresoftware.b4a.objects.collections.List loggerProfiles = null;
    public Object[] fileSelectArgs = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _fs_back_button = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _fs_title_label = null;
    public b4j.example.customlistview _fs_main_clv = null;
    public String selectedFilePath = "";
    public Object[] loadingArgs = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _loading_progress_panel = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _loading_title_label = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _loading_description_label = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _loading_cancel_button = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _loading_percentage_label = null;
    public float loadingProgress = 0f;
    public Object[] overviewArgs = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _overview_title_label = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _overview_back_button = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _overview_right_button = null;
    public b4j.example.customlistview _overview_device_clv = null;
    public b4j.example.customlistview _overview_pages_clv = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _overview_reload_button = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _overview_divider_panel = null;
    public float _overview_summary_index = 0f;
    public Object[] graphArgs = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _graph_title_panel = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _graph_left_panel = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _graph_main_panel = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _graph_right_panel = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _graph_bottom_panel = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _graph_back_button = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _graph_more_button = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _graph_pause_button = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _graph_save_button = null;
    public boolean graphPaused = false;
    public b4j.example.graph graphView = null;
    /**
     * Two separate fields of the same type. Each stays null until created and needs its own
     * Initialize before IsInitialized reads true.
     */
    public b4j.example.b4xmainpage._graph_mouse_type graphMouse = null;
    public b4j.example.b4xmainpage._graph_mouse_type graph_drag_state = null;
    public Object[] realtimeArgs = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _rn_back_button = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _rn_title_label = null;
    public b4j.example.customlistview _rn_main_clv = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _rn_graph_button = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _rn_settings_button = null;
    public int realtimePass = 0;
    public anywheresoftware.b4a.objects.collections.List channelList = null;
    public anywheresoftware.b4a.objects.Timer pollTimer = null;
    public Object[] actionSettingsArgs = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _as_title_label = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _as_back_button = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _as_filler_panel = null;
    public b4j.example.customlistview _as_pages_clv = null;
    public Object[] calibrateUnitsArgs = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _cu_title_label = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _cu_back_button = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _cu_description_label = null;
    public b4j.example.customlistview _cu_channel_clv = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _cu_channel_label = null;
    public b4j.example.customlistview _cu_unit_clv = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _cu_unit_label = null;
    public anywheresoftware.b4a.objects.collections.List channelSelected = null;
    public Object[] lookArgs = null;
    public b4j.example.customlistview _look_palette_clv = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _look_back_button = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _look_title_label = null;
    public Object[] updateArgs = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _update_title_label = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _update_back_button = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _update_current_version_label = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _update_url_label = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _update_photo_panel = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _update_open_browser_button = null;
    public Object[] equationViews = null;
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
    public Object[] equationHelpViews = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _ps_eq_h_back_button = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _ps_eq_h_title_label = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _ps_eq_h_description_label = null;
    /**
     * Two-dimensional. Both the outer array and each inner array are null until built, and
     * selectedEquation starts at 0.
     */
    public b4j.example.b4xmainpage._ps_equation_type[][] equationBank = null;
    public int selectedEquation = 0;
    public int filterIndex = 0;
    public int inputIndex = 0;
    public Object[] actionsArgs = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _actions_title_label = null;
    public b4j.example.customlistview _actions_main_clv = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _actions_back_button = null;
    /**
     * Null until built. Each element needs Initialize before its IsInitialized flag reads true.
     */
    public b4j.example.b4xmainpage._action_type[] actionItems = null;
    public anywheresoftware.b4a.objects.collections.List deviceSelected = null;
    public Object[] clearArgs = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _clear_title_label = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _clear_back_button = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _clear_description_label = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _clear_interval_textfield = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _clear_swf_switch_panel = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _clear_confirm_switch_panel = null;
    public b4j.example.customlistview _clear_device_clv = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _clear_proceed_button = null;
    public boolean clearSwfEnabled = false;
    public boolean clearConfirmed = false;
    public Object[] acViews = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _ac_title_label = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _ac_back_button = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _ac_description_label = null;
    public b4j.example.customlistview _ac_device_clv = null;
    public b4j.example.customlistview _ac_channel_clv = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _ac_proceed_button = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _ac_confirm_switch_panel = null;
    public boolean activeChannelsConfirmed = false;
    public anywheresoftware.b4a.objects.collections.List acChannelSelected = null;
    public Object[] poViews = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _po_title_label = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _po_back_button = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _po_description_label = null;
    public b4j.example.customlistview _po_device_clv = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _po_confirm_switch_panel = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _po_proceed_button = null;
    public boolean powerOffConfirmed = false;
    public Object[] calibrateArgs = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _calibrate_title_label = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _calibrate_back_button = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _calibrate_description_label = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _calibrate_proceed_button = null;
    public b4j.example.customlistview _calibrate_device_clv = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _calibrate_channel_textfield = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _calibrate_zero_textfield = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _calibrate_point_textfield = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _calibrate_span_textfield = null;
    public Object[] memorySizeArgs = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _ms_title_label = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _ms_back_button = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _ms_description_label = null;
    public b4j.example.customlistview _ms_device_clv = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _ms_proceed_button = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _ms_sizes_textfield = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _ms_sizes_label = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _ms_confirm_switch_panel = null;
    public boolean memorySizeConfirmed = false;
    public Object[] transmitPowerArgs = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _tx_title_label = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _tx_back_button = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _tx_description_label = null;
    public b4j.example.customlistview _tx_device_clv = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _tx_proceed_button = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _tx_power_textfield = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _tx_power_label = null;
    public Object[] processSignalArgs = null;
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
    public b4j.example.customlistview _ps_device_clv = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _ps_proceed_button = null;
    public int _ps_supply_index = 0;
    public int _ps_input_index = 0;
    public int _ps_timing_index = 0;
    public Object[] thermocoupleArgs = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _thermocouple_title_label = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _thermocouple_back_button = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _thermocouple_description_label = null;
    public b4j.example.customlistview _thermocouple_device_clv = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _thermocouple_type_label = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _thermocouple_type_panel = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _thermocouple_proceed_button = null;
    public int thermocoupleTypeIndex = 0;
    public Object[] flashlightArgs = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _flashlight_title_label = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _flashlight_back_button = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _flashlight_description_label = null;
    public b4j.example.customlistview _flashlight_device_clv = null;
    public anywheresoftware.b4a.objects.collections.List boldLabels = null;
    public b4j.example.bletcp bleTcp = null;
    public b4j.example.theme appTheme = null;
    public b4j.example.general generalHelper = null;
    public String themeName = "";
    public b4j.example.dateutils dateUtilsModule = null;
    public b4j.example.cssutils cssUtilsModule = null;
    public b4j.example.main _main = null;
    public b4j.example.b4xpages pagesModule = null;
    public b4j.example.b4xcollections b4xCollections = null;
    public b4j.example.xuiviewsutils xuiViewsUtils = null;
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
}
