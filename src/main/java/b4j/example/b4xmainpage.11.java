package b4j.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.NodeWrapper;

/**
 * Main page that handles scan results, device selection and notifications from loggers. Each
 * logger has a profile and at most one active notification tracker, both found by id.
 */
public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	public String _tx_characteristic = "";
	public String _hex_characteristic = "";
	public int _actions_page = 0;
	public int _command_settings = 0;
	public int _command_graphdata = 0;
	public int _command_numreadings = 0;
	public int _command_logging = 0;
	public int _command_battery = 0;
	public int _command_firmware_ver = 0;
	public int _command_memdump = 0;
	public int _command_custombuf = 0;
	public int _device_stat_memory_size = 0;
	public int _currentpage = 0;
	public units _unitshelper = null;
	public List _scanneddevices = null;
	public loggersettings _loggersettings = null;
	public List _notificationtrackers = null;
	public List _pendingcommands = null;
	public List _loggerprofiles = null;
	public graph _graphview = null;
	public List _deviceselected = null;
	public customlistview _ms_device_clv = null;
	public boolean _memorysizeconfirmed = false;

    /**
     * Values collected from one logger. AllSettings is filled in the order the settings
     * notifications arrive.
     */
    public static class _logger_profile_type{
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
		}}
	/**
	 * One queued command for the device at DeviceIndex. ExpectedNotifications counts down as
	 * replies arrive.
	 */
	public static class _custom_command_type{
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
		}}
	/**
	 * Notification progress for one logger id. MultipleNotifyCount counts replies to Command, and
	 * the tracker finishes when it equals ExpectedNotifications.
	 */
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
public Common __c = null;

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
}
