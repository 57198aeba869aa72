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
}
