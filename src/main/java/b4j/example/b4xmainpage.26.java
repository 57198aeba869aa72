package b4j.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.FileChooserWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
    public Common __c = null;
    public B4XViewWrapper.XUI xui = null;
    public String _pref_file_name = "";
    public String _custom_service = "";
    public String _tx_characteristic = "";
    public String _hex_characteristic = "";
    public int _none_page = 0;
    public int _scan_page = 0;
    public int _loading_page = 0;
    public int _overview_page = 0;
    public int _command_settings = 0;
    /**
     * This is the page to return to when leaving the graph. It is reset to _none_page afterwards.
     */
    public int currentPage2 = 0;
    public int currentPage = 0;
    public loggersettings loggerSettings = null;
    public List loggerProfiles = null;
    public boolean graphPaused = false;
    public graph graphView = null;
    public Timer pollTimer = null;
    public bletcp bleTcp = null;
    public main _main = null;
    
    /**
     * One entry per connected device id, holding its settings, reading count, logging state,
     * battery, firmware version and graph data.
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
parent.graphPaused = false;
if (true) break;

case 1:
this.state = 12;
// Only the overview path asks for confirmation. A currentPage2 that is neither overview nor scan
// goes straight to the final page switch.
if (parent.currentPage2 == parent._overview_page) { 
this.state = 3;
}else if(parent.currentPage2 == parent._scan_page) { 
this.state = 11;
}if (true) break;

case 3:
this.state = 4;
Common.WaitFor("complete", ba, this, parent.showMessageYesNo("Ensure file is saved before returning","Return",""));
this.state = 13;
return;
case 13:
this.state = 4;
_result = (Integer) result[0];
if (true) break;

case 4:
this.state = 9;
if (_result==parent.xui.DialogResponse_Positive) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
// Polling is stopped before switching to the overview page.
parent.pollTimer.setEnabled(false);
parent.showPage(parent._overview_page);
if (true) break;

case 8:
this.state = 9;
// Declining leaves the graph as it is, with no reset and no page change, and currentPage2 keeps
// its value. graphPaused has already been cleared above.
return;

case 9:
this.state = 12;
parent.graphView.Reset();
if (true) break;

case 11:
this.state = 12;
parent.graphView.Reset();
if (true) break;

case 12:
this.state = -1;
// show the page that was current before the graph, then clear it
parent.showPage(parent.currentPage2);
parent.currentPage2 = parent._none_page;
if (true) break;

            }
        }
    }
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
_g = parent.graphView.GetData();
_dd = parent.getStorageDir(true);
Common.WaitFor("complete", ba, this, parent.chooseFiles(_dd,true));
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
parent.showMessage("Reserved filename. File not written.");
return;

case 10:
this.state = 11;
Common.WaitFor("complete", ba, this, parent.writeToFile(_fp,_g,true));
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
parent.showMessage("File written: "+_fp);
if (true) break;

case 16:
this.state = -1;
if (true) break;

            }
        }
    }
}
public static class ResumableSub_Graph_Title_Panel_MouseClicked extends BA.ResumableSub {
public ResumableSub_Graph_Title_Panel_MouseClicked(b4xmainpage parent,NodeWrapper.MouseEventWrapper _eventdata) {
this.parent = parent;
this._eventdata = _eventdata;
}
b4xmainpage parent;
NodeWrapper.MouseEventWrapper _eventdata;
int _k = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1: {
return;}
case 0:
this.state = -1;
Common.WaitFor("complete", ba, this, parent._graph_title_panel_pressevent());
this.state = 1;
return;
case 1:
this.state = -1;
_k = (Integer) result[0];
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
Common.WaitFor("complete", ba, this, parent.showMessageInput("Enter a Title"));
this.state = 1;
return;
case 1:
this.state = -1;
_result = (String) result[0];
parent.graphView.setTitle(_result);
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
parent.loggerProfiles.Initialize();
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
parent.loggerProfiles.Add((Object)(_lp));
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
parent.bleTcp.subscribeCharacteristic(_devices[_i],parent._custom_service,parent._tx_characteristic,true,false,false);
parent.bleTcp.subscribeCharacteristic(_devices[_i],parent._custom_service,parent._hex_characteristic,true,true,false);
Common.Sleep(ba,this,(int) (100));
this.state = 17;
return;
case 17:
this.state = 15;
parent.currentPage = parent._overview_page;
parent.requestLoggerData(parent._command_settings,_devices[_i],parent.loggerSettings._num_elements);
if (true) break;

case 10:
this.state = 11;
if (true) break;

case 11:
this.state = -1;
// The loading page is shown only after every device has been subscribed and asked for its
// settings.
parent.showPage(parent._loading_page);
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
_sf = parent.xui.MsgboxAsync(ba,"Enable Bluetooth in Settings. ","No Bluetooth");
Common.WaitFor("msgbox_result", ba, this, _sf);
this.state = 1;
return;
case 1:
this.state = -1;
_result = (Integer) result[0];
parent.cancelAllPolls();
if (true) break;

            }
        }
    }
}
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
_exists = File.Exists(parent.getFileNameOrParent(_path,true),parent.getFileNameOrParent(_path,false));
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
Common.WaitFor("complete", ba, this, parent.showMessageYesNo("File Exists. Overwrite? "+"\n"+_path,"Yes","No"));
this.state = 16;
return;
case 16:
this.state = 4;
_result = (Integer) result[0];
if (true) break;

case 4:
this.state = 9;
if (_result==parent.xui.DialogResponse_Positive) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
File.Delete(parent.getFileNameOrParent(_path,true),parent.getFileNameOrParent(_path,false));
if (true) break;

case 8:
this.state = 9;
// Declining returns false once the user has closed the notice.
_towrite = false;
Common.WaitFor("complete", ba, this, parent.showMessage("File Not Written: "+_path));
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
File.WriteString(parent.getFileNameOrParent(_path,true),parent.getFileNameOrParent(_path,false),_contents);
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
}
