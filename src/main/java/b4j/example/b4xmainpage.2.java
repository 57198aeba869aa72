package b4j.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.objects.NodeWrapper;
import javafx.scene.text.TextAlignment;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public B4XViewWrapper.XUI _xui = null;
    public int _actions_page = 0;
    public int _device_stat_active_channels = 0;
    public int _currentpage = 0;
    public int _targetpage = 0;
    public units _unitshelper = null;
    public loggersettings _loggersettings = null;
    public List _pendingcommands = null;
    public List _loggerprofiles = null;
    public List _deviceselected = null;
    public customlistview _ac_device_clv = null;
    public customlistview _ac_channel_clv = null;
    public boolean _activechannelsconfirmed = false;
    public List _channelselected2 = null;
    public theme _apptheme = null;
    public general _generalhelper = null;
    public String _themename = "";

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
        _channelselected2.Set(_item_index,((boolean)(__c.Not(BA.ObjectToBoolean(_channelselected2.Get(_item_index)))) ));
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
                    _deviceselected.Set(_device_index,((boolean)(__c.False) ));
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
                    _deviceselected.Set(_index,((boolean)(__c.Not(_selected)) ));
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
        _title_font = (B4XViewWrapper.B4XFont)(_generalhelper._createfont((float) (_title_font_size),__c.False));
        _text_color = _apptheme._getnamedcolor(_themename,_apptheme._primary_text);
        _title_text_bounds = _canvas.MeasureText(_title_text,_title_font);
        // DrawText positions by baseline, so the measured height is added to place the text below
        // _top.
        _canvas.DrawText(_title_text,(float) (_left_margin),(float) (_top+_title_text_bounds.getHeight()),_title_font,_text_color,BA.getEnumFromString(TextAlignment.class,"LEFT"));
        _top = _top+_title_text_bounds.getHeight()+_text_line_spacing;
        _status_font_size = (float) (14);
        _status_font = (B4XViewWrapper.B4XFont)(_generalhelper._createfont((float) (_status_font_size),__c.False));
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
}
