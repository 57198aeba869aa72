/*
 * Drives Bluetooth LE work through a helper process named blemanager, which it launches and then
 * talks to with text commands over a local TCP socket. _initialize must come first, then _start,
 * which runs the process with port 5555, waits for its "Serving on" output and connects the
 * socket; _stop sends "exit" and shuts both down. Every command (scan, connect, read, write,
 * notify, disconnect) goes through _tcp_write, which holds it until the reply to the previous
 * command has brought back the ">" prompt. Incoming bytes arrive in _tcpsocket_newdata and are
 * routed by _internal_state to parsers. These parsers raise events, named with the caller's
 * prefix, on the callback module: _DeviceFound, _BLEDisabled, _AllConnected, _DataAvailable and
 * _AllDisconnected.
 */
package b4j.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.Shell;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Each instance owns one shell process and one socket, and all state below belongs to the instance
 * except htSubs.
 */
public class bletcp extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Method table loaded by the first innerInitialize and then given to every later instance's
     * BA.
     */
    public static HashMap<String, Method> htSubs;
	public Common __c = null;
	/**
	 * Current protocol phase, one of the _state_* values 0 to 4; it chooses how _tcpsocket_newdata
	 * treats incoming bytes, and it gates read, write, setnotify and disconnect.
	 */
	public int _internal_state = 0;
	public _shelltype _shell = null;
	public _sockettype _socket = null;
	public String _eventprefix = "";
	public Object _callbackmodule = null;
	/**
	 * Reply text gathered while waiting for the ">" prompt in the connecting, connected or
	 * disconnecting phases; it is emptied as soon as a complete reply is handed on.
	 */
	public String _pendingdata = "";
	public int _tcp_port = 0;
	/**
	 * Constant groups filled in _class_globals: shell state dormant 0 and running 1, shell Busy
	 * listening 0 and processing 1, socket disconnected 0 and connected 1, and protocol states
	 * default 0 through disconnecting 4. Values repeat across groups, so _shell_state_dormant and
	 * _state_default are both 0.
	 */
	public int _shell_state_dormant = 0;
	public int _shell_state_running = 0;
	public int _shell_listening = 0;
	public int _shell_processing = 0;
	public int _socket_state_disconnected = 0;
	public int _socket_state_connected = 0;
	public int _state_default = 0;
	public int _state_scanning = 0;
	public int _state_connecting = 0;
	public int _state_connected = 0;
	public int _state_disconnecting = 0;
	public b4j.example.general _generalhelper = null;
	public b4j.example.dateutils _dateutils = null;
	public b4j.example.cssutils _cssutils = null;
	public b4j.example.main _main = null;
	public b4j.example.b4xpages _b4xpages = null;
	public b4j.example.b4xcollections _b4xcollections = null;
	public b4j.example.xuiviewsutils _viewsutils = null;

/**
 * State records whether the process runs. Busy is set to processing by each write and goes back to
 * listening when a chunk containing ">" arrives.
 */
public static class _shelltype{
public boolean IsInitialized;
public Shell SH;
public int State;
public int Busy;
public void Initialize() {
IsInitialized = true;
SH = new Shell();
State = 0;
Busy = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * The socket and its wrapped streams. State becomes connected only after _start has wrapped the
 * streams, and _tcp_write sends nothing before that.
 */
public static class _sockettype{
public boolean IsInitialized;
public anywheresoftware.b4a.objects.SocketWrapper Sock;
public anywheresoftware.b4a.randomaccessfile.AsyncStreams Stream;
public anywheresoftware.b4a.objects.streams.File.InputStreamWrapper Input;
public anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper Output;
public int State;
public void Initialize() {
IsInitialized = true;
Sock = new anywheresoftware.b4a.objects.SocketWrapper();
Stream = new anywheresoftware.b4a.randomaccessfile.AsyncStreams();
Input = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
Output = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
State = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender and answers SubNotFound for every name, so no sub is ever run from here.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
 /**
  * Creates the BA once per instance; the method table is loaded only when the static htSubs is
  * still null.
  */
 private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new anywheresoftware.b4j.objects.FxBA("b4j.example", "b4j.example.bletcp", this);
 if (htSubs == null) {
	 ba.loadHtSubs(this.getClass());
	 htSubs = ba.htSubs;
 }
ba.htSubs = htSubs;
 }
// Either branch runs _class_globals, which creates the _shell and _socket holders and sets the
// constants that _initialize then relies on.
if (BA.isShellModeRuntimeCheck(ba)) 
	   this.getClass().getMethod("_class_globals", b4j.example.bletcp.class).invoke(this, new Object[] {null});
else
	ba.raiseEvent2(null, true, "class_globals", false);
}

/**
 * Handles the full reply to a "connect" command once it ends in the ">" prompt.
 */
public String  _all_managers_connected_event(String _returned) throws Exception{
String[] _allowed_devices_array = null;
anywheresoftware.b4a.objects.collections.List _devices = null;
String _connected = "";
String[] _lines = null;
int _i = 0;
int _j = 0;
_lines = anywheresoftware.b4a.keywords.Common.Regex.Split(anywheresoftware.b4a.keywords.Common.CRLF,_returned);
_devices = new anywheresoftware.b4a.objects.collections.List();
_devices.Initialize();
// Any "False" in the reply counts as failure, even when other devices report True. The failure
// path passes a made-up disconnect line to the disconnect handler, which resets the state and
// raises _AllDisconnected.
if (_returned.contains("False")) { 
anywheresoftware.b4a.keywords.Common.LogImpl("416580614","Connecting failed",0);
_internal_state = _shell_state_dormant;
_data_while_disconnecting_event("INFO: Bluetooth disconnected");
 }else 
{
if (_returned.contains("True")) { 
{
final int step35 = 1;
final int limit35 = (int) (_lines.length-1);
_i = (int) (0) ;
for (;_i <= limit35 ;_i = _i + step35 ) {
if (_lines[_i].contains("True")) { 
// The part before " True" is taken as the device id, so the line "AA:BB True" yields "AA:BB".
_connected = anywheresoftware.b4a.keywords.Common.Regex.Split(" True",_lines[_i])[(int) (0)];
_devices.Add((Object)(_connected));
 };
 }
};
_allowed_devices_array = new String[_devices.getSize()];
java.util.Arrays.fill(_allowed_devices_array,"");
if (_devices.getSize()>0) { 
{
final int step42 = 1;
final int limit42 = (int) (_devices.getSize()-1);
_j = (int) (0) ;
for (;_j <= limit42 ;_j = _j + step42 ) {
_allowed_devices_array[_j] = BA.ObjectToString(_devices.Get(_j));
 }
};
 }else {
_allowed_devices_array = (String[]) (anywheresoftware.b4a.keywords.Common.Null);
 };
// Raised once with every device that reported True; for example, the reply "AA True", "BB True",
// ">" gives ["AA","BB"].
_internal_state = _state_connected;
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_callbackmodule,_eventprefix+"_AllConnected",(Object)(_allowed_devices_array));
 }else {
// A reply that holds neither "True" nor "False" is also treated as a failure.
anywheresoftware.b4a.keywords.Common.LogImpl("416580625","Connecting failed",0);
_internal_state = _shell_state_dormant;
_data_while_disconnecting_event("INFO: Bluetooth disconnected");
if (true) return "";
 };
 }
;
return "";
}
/**
 * Resets every field: empty holders, port 5555 and the state constants; the helper object is
 * created here but initialised later in _initialize.
 */
public String  _class_globals() throws Exception{
_internal_state = 0;
_shell = new b4j.example.bletcp._shelltype();
_socket = new b4j.example.bletcp._sockettype();
_eventprefix = "";
_callbackmodule = new Object();
_pendingdata = "";
_tcp_port = (int) (5555);
_shell_state_dormant = (int) (0);
_shell_state_running = (int) (1);
_shell_listening = (int) (0);
_shell_processing = (int) (1);
_socket_state_disconnected = (int) (0);
_socket_state_connected = (int) (1);
_state_default = (int) (0);
_state_scanning = (int) (1);
_state_connecting = (int) (2);
_state_connected = (int) (3);
_state_disconnecting = (int) (4);
_generalhelper = new b4j.example.general();
return "";
}

/**
 * Starts the connect sequence and returns to the caller at its first Sleep, so the command may be
 * written later.
 */
public void  _connect(String[] _devices) throws Exception{
ResumableSub_Connect rsub = new ResumableSub_Connect(this,_devices);
rsub.resume(ba, null);
}
public static class ResumableSub_Connect extends BA.ResumableSub {
public ResumableSub_Connect(b4j.example.bletcp parent,String[] _devices) {
this.parent = parent;
this._devices = _devices;
}
b4j.example.bletcp parent;
String[] _devices;
String _connect_string = "";
Object device = null;
String[] group;
int index;
int groupLength;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 4;
// A running scan is cancelled first, and the 10 ms pause lets that cancel go out before the
// connect is queued.
if (parent._internal_state==parent._state_scanning) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent._cancelscan();
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (10));
this.state = 9;
return;
case 9:
this.state = 4;
if (true) break;

case 4:
// the ">" answering an earlier command (the scan's stop) is awaited first: once connecting, it would be taken for the connect reply
if (parent._shell.Busy==parent._shell_processing) { anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (1)); return; }
this.state = 5;
parent._internal_state = parent._state_connecting;
// Device ids are appended with spaces, so ["AA","BB"] gives "connect AA BB", and an empty array
// sends just "connect".
_connect_string = "connect";
if (true) break;

case 5:
this.state = 8;
group = _devices;
index = 0;
groupLength = group.length;
this.state = 10;
if (true) break;

case 7:
this.state = 11;
_connect_string = _connect_string+" "+BA.ObjectToString(device);
 if (true) break;
case 10:
this.state = 8;
if (index < groupLength) {
this.state = 7;
device = group[index];
}if (true) break;

case 11:
this.state = 10;
index++;
if (true) break;

case 8:
this.state = -1;
// The state is already connecting, so the reply is buffered and then passed to
// _all_managers_connected_event.
parent._tcp_write(_connect_string);
 if (true) break;

            }
        }
    }
}

/**
 * Handles replies while connected: notification blocks become _DataAvailable events, and a line
 * with "OUT" ends the connection.
 */
public String  _data_once_connected_event(String _returned) throws Exception{
boolean _collecting = false;
String[] _lines = null;
String _notified = "";
String _data = "";
String _uuid = "";
anywheresoftware.b4a.objects.collections.Map _data_map = null;
int _i = 0;
String[] _line = null;
_lines = anywheresoftware.b4a.keywords.Common.Regex.Split(anywheresoftware.b4a.keywords.Common.CRLF,_returned);
{
final int step6 = 1;
final int limit6 = (int) (_lines.length-1);
_i = (int) (0) ;
for (;_i <= limit6 ;_i = _i + step6 ) {
_line = new String[]{};
// A START_N line needs at least three space-separated fields, "START_N <notified> <uuid>"; fewer
// would index past the split array.
if (_lines[_i].contains("START_N")) { 
_collecting = anywheresoftware.b4a.keywords.Common.True;
_line = anywheresoftware.b4a.keywords.Common.Regex.Split(" ",_lines[_i]);
_notified = _line[(int) (1)];
_uuid = _line[(int) (2)];
 }else {
if (_collecting==anywheresoftware.b4a.keywords.Common.True) { 
if (_lines[_i].contains("END_N")) { 
_collecting = anywheresoftware.b4a.keywords.Common.False;
_data = "";
 }else {
// The text builds up across lines, and an event fires for each line. The lines "ab" then "cd"
// raise a map holding "ab", then one holding "abcd"; END_N clears the text.
_data = _data+_lines[_i];
_data_map = new anywheresoftware.b4a.objects.collections.Map();
_data_map.Initialize();
_data_map.Put((Object)(_uuid),(Object)(_data.getBytes("UTF-8")));
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_callbackmodule,_eventprefix+"_DataAvailable",(Object)(_notified),(Object)(_data_map));
 }
;
 };
 };
// "OUT" counts only outside a block. If the caller had not asked to disconnect, a disconnect is
// sent, then the state resets, _AllDisconnected is raised and the remaining lines are skipped.
if (_lines[_i].contains("OUT") && anywheresoftware.b4a.keywords.Common.Not(_collecting)) { 
if (_internal_state!=_state_disconnecting) { 
_tcp_write("disconnect");
 };
_internal_state = _state_default;
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_callbackmodule,_eventprefix+"_AllDisconnected");
if (true) return "";
 };
 }
};
return "";
}
/**
 * Each line containing the disconnect message resets the state and raises _AllDisconnected, so two
 * such lines raise it twice.
 */
public String  _data_while_disconnecting_event(String _returned) throws Exception{
String[] _lines = null;
int _i = 0;
_lines = anywheresoftware.b4a.keywords.Common.Regex.Split(anywheresoftware.b4a.keywords.Common.CRLF,_returned);
{
final int step3 = 1;
final int limit3 = (int) (_lines.length-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
if (_lines[_i].contains("INFO: Bluetooth disconnected")) { 
_internal_state = _state_default;
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_callbackmodule,_eventprefix+"_AllDisconnected");
 };
 }
};
return "";
}
/**
 * Ignored unless connected. For example, _read("D1", svc, "C1", true) sends "read hex D1 C1", and
 * the reply goes to _data_once_connected_event.
 */
public String  _read(String _device,String _service,String _characteristic,boolean _hex) throws Exception{
String _command = "";
if (_internal_state!=_state_connected) { 
if (true) return "";
 };
_command = "read";
if (_hex) { 
_command = _command+" hex";
 };
_command = _command+" "+_device;
_tcp_write(_command+" "+_characteristic);
return "";
}
/**
 * Ignored unless connected; _write("D1", svc, "C1", "01ff") sends "write D1 C1 --command 01ff".
 */
public String  _write(String _device,String _service,String _characteristic,String _value) throws Exception{
String _command = "";
if (_internal_state!=_state_connected) { 
if (true) return "";
 };
_command = "write"+" "+_device;
_command = _command+" "+_characteristic;
_tcp_write(_command+" --command "+_value);
return "";
}
/**
 * Only valid when connected; the disconnecting state sends the reply to
 * _data_while_disconnecting_event and keeps the OUT handler from writing a second disconnect.
 */
public String  _disconnect() throws Exception{
if (_internal_state!=_state_connected) { 
if (true) return "";
 };
_internal_state = _state_disconnecting;
_tcp_write("disconnect");
return "";
}
/**
 * Returns the current protocol state, 0 default to 4 disconnecting.
 */
public int  _getstate() throws Exception{
if (true) return _internal_state;
return 0;
}
/**
 * Must run before _start: innerInitialize resets all fields first, so the callback module and
 * prefix are set only after it.
 */
public String  _initialize(BA ba,Object _callbackmodule,String _eventprefix) throws Exception{
innerInitialize(ba);
this._callbackmodule = _callbackmodule;
this._eventprefix = _eventprefix;
_shell.Initialize();
_shell.State = _shell_state_dormant;
_socket.Initialize();
// The prefix Sock routes the connect result to _sock_connected and to the WaitFor in _start.
_socket.Sock.Initialize("Sock");
_socket.State = _socket_state_disconnected;
_internal_state = _state_default;
_generalhelper._initialize(this.ba);
return "";
}
/**
 * Parses one scan output chunk into a device triple, for use while scanning.
 */
public String  _parsedeviceline(String _returned) throws Exception{
String[] _lines = null;
String _d1 = "";
String _d2 = "";
String _d3 = "";
_lines = new String[(int) (0)];
java.util.Arrays.fill(_lines,"");
// The BLEDisabled event fires and parsing still goes on.
if (_returned.contains("ERR:  Bluetooth not enabled")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_callbackmodule,_eventprefix+"_BLEDisabled");
_internal_state = _state_default;
 };
// Brackets are removed before splitting, so the chunk ["AA:BB", "Tag", -60] gives AA:BB, Tag and
// -60 once trimmed and unquoted.
_returned = _returned.trim().replace("[","").replace("]","");
_lines = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_returned);
// Only a line with exactly three comma-separated fields raises _DeviceFound with its values.
if (_lines.length==3) { 
_d1 = _lines[(int) (0)].trim().replace(anywheresoftware.b4a.keywords.Common.QUOTE,"");
_d2 = _lines[(int) (1)].trim().replace(anywheresoftware.b4a.keywords.Common.QUOTE,"");
_d3 = _lines[(int) (2)].trim().replace(anywheresoftware.b4a.keywords.Common.QUOTE,"");
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_callbackmodule,_eventprefix+"_DeviceFound",(Object)(new String[]{_d1,_d2,_d3}));
 };
return "";
}
/**
 * Ignored unless connected. _setnotify("D1", svc, "C1", true, true, false) sends "notify on hex D1
 * C1"; with indicate set, the first word is "indicate".
 */
public String  _setnotify(String _device,String _service,String _characteristic,boolean _enable,boolean _hex,boolean _indicate) throws Exception{
String _command = "";
if (_internal_state!=_state_connected) { 
if (true) return "";
 };
if (_indicate) { 
_command = "indicate";
 }else {
_command = "notify";
 };
if (_enable) { 
_command = _command+" on";
 }else {
_command = _command+" off";
 };
if (_hex) { 
_command = _command+" hex";
 };
_command = _command+" "+_device;
_tcp_write(_command+" "+_characteristic);
return "";
}
/**
 * Runs when the process exits: the socket is closed and both states are marked down, and the
 * output is logged only for a non-zero exit code.
 */
public String  _sh_processcompleted(boolean _success,int _exitcode,String _stdout,String _stderr) throws Exception{
_socket.Sock.Close();
_socket.State = _socket_state_disconnected;
_shell.State = _shell_state_dormant;
anywheresoftware.b4a.keywords.Common.LogImpl("417039364","Shell Exited With Code "+BA.NumberToString(_exitcode),0);
if (_exitcode!=0) { 
anywheresoftware.b4a.keywords.Common.LogImpl("417039366","Stdout on exit: "+_stdout,0);
anywheresoftware.b4a.keywords.Common.LogImpl("417039367","Stderr on exit: "+_stderr,0);
 };
return "";
}
/**
 * Only logs the result; _start reads the same flag through its WaitFor.
 */
public String  _sock_connected(boolean _successful) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("416842753","Socket Connected: "+BA.ObjectToString(_successful),0);
return "";
}
/**
 * Launches the process and connects, returning to the caller at the first wait.
 */
public void  _start() throws Exception{
ResumableSub_Start rsub = new ResumableSub_Start(this);
rsub.resume(ba, null);
}
public static class ResumableSub_Start extends BA.ResumableSub {
public ResumableSub_Start(b4j.example.bletcp parent) {
this.parent = parent;
}
b4j.example.bletcp parent;
long _starttime = 0L;
boolean _successful = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent._shell.SH.setInputStreamEnabled(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 1:
this.state = 6;
// The Windows helper query picks blemanager.exe; on other systems ./blemanager, relative to the
// working directory, is run.
if (parent._generalhelper.isWindows()==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
parent._shell.SH.Initialize("Sh","blemanager.exe",anywheresoftware.b4a.keywords.Common.ArrayToList((Object[])(new String[]{"--port",BA.NumberToString(parent._tcp_port)})));
if (true) break;

case 5:
this.state = 6;
parent._shell.SH.Initialize("Sh","./blemanager",anywheresoftware.b4a.keywords.Common.ArrayToList((Object[])(new String[]{"--port",BA.NumberToString(parent._tcp_port)})));
 if (true) break;

case 6:
this.state = 7;
// A timeout of -1 sets no time limit on the process.
parent._shell.SH.Run(ba,(long) (-1));
parent._shell.State = parent._shell_state_running;
parent._shell.Busy = parent._shell_listening;
_starttime = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
if (true) break;

case 7:
// wait until the shell reports it is serving, or give up after ten seconds
this.state = 21;
this.state = 9;
if (true) break;

case 9:
this.state = 10;
 if (true) break;

case 10:
this.state = 17;
// Checked before the output on each pass: with _starttime at 1000, the loop gives up once now
// exceeds 11000 and never opens the socket.
if (_starttime+10000<anywheresoftware.b4a.keywords.Common.DateTime.getNow()) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
anywheresoftware.b4a.keywords.Common.LogImpl("415859727","Shell start timeout",0);
if (true) break;

case 13:
this.state = 16;
if (parent._shell.State!=parent._shell_state_dormant) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
parent._shell.SH.KillProcess();
parent._shell.State = parent._shell_state_dormant;
 if (true) break;

case 16:
this.state = 17;
if (true) return ;
 if (true) break;

case 17:
this.state = 20;
// Scans the output gathered so far for the "Serving on" line that signals the server is listening.
if (parent._shell.SH.GetTempOut().contains("Serving on")) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 20;
this.state = 21;
 if (true) break;

case 20:
this.state = 7;
// Polls about every 10 ms until one of the two exits is taken.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (10));
this.state = 22;
return;
case 22:
this.state = 7;
 if (true) break;

case 21:
this.state = -1;
anywheresoftware.b4a.keywords.Common.LogImpl("415859740","Connecting",0);
// Connects to the local server port with a 3000 ms timeout, and the result resumes this sub
// through Sock_Connected.
parent._socket.Sock.Connect(ba,"127.0.0.1",parent._tcp_port,(int) (3000));
anywheresoftware.b4a.keywords.Common.WaitFor("sock_connected", ba, this, null);
this.state = 23;
return;
case 23:
this.state = -1;
// After a failed connect the socket stays disconnected and no streams are wrapped.
_successful = (Boolean) result[0];
if (_successful==anywheresoftware.b4a.keywords.Common.False) { 
return;};
anywheresoftware.b4a.keywords.Common.LogImpl("415859745","TCP server socket connected",0);
parent._socket.Input = (File.InputStreamWrapper) AbsObjectWrapper.ConvertToWrapper(new File.InputStreamWrapper(), parent._socket.Sock.getInputStream());
parent._socket.Output = (File.OutputStreamWrapper) AbsObjectWrapper.ConvertToWrapper(new File.OutputStreamWrapper(), parent._socket.Sock.getOutputStream());
// The TCPSocket prefix ties the NewData and Terminated events to _tcpsocket_newdata and
// _tcpsocket_terminated.
parent._socket.Stream.Initialize(ba,(java.io.InputStream)(parent._socket.Input.getObject()),(java.io.OutputStream)(parent._socket.Output.getObject()),"TCPSocket");
parent._socket.State = parent._socket_state_connected;
if (true) break;

            }
        }
    }
}

/**
 * Shuts down the socket and then the process, returning at the first wait.
 */
public void  _stop() throws Exception{
ResumableSub_Stop rsub = new ResumableSub_Stop(this);
rsub.resume(ba, null);
}
public static class ResumableSub_Stop extends BA.ResumableSub {
public ResumableSub_Stop(b4j.example.bletcp parent) {
this.parent = parent;
}
b4j.example.bletcp parent;
boolean _success = false;
int _exitcode = 0;
String _stdout = "";
String _stderr = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// SendAllAndClose closes the stream once queued bytes are sent, and the wait ends on
// TCPSocket_Terminated before the socket is closed.
parent._tcp_write("exit");
parent._socket.Stream.SendAllAndClose();
anywheresoftware.b4a.keywords.Common.WaitFor("tcpsocket_terminated", ba, this, null);
this.state = 5;
return;
case 5:
this.state = 1;
parent._socket.Sock.Close();
 if (true) break;

case 1:
this.state = 4;
// If the process already exited, _sh_processcompleted has set it dormant and no kill is needed.
if (parent._shell.State!=parent._shell_state_dormant) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent._shell.SH.KillProcess();
anywheresoftware.b4a.keywords.Common.WaitFor("sh_processcompleted", ba, this, null);
this.state = 6;
return;
case 6:
this.state = 4;
// The four results follow the ProcessCompleted parameters: success, exit code, stdout and stderr.
_success = (Boolean) result[0];
_exitcode = (Integer) result[1];
_stdout = (String) result[2];
_stderr = (String) result[3];
parent._shell.State = parent._shell_state_dormant;
 if (true) break;

case 4:
this.state = -1;
if (true) break;

            }
        }
    }
}

/**
 * The state is switched before writing so that every chunk of the sustained scan output goes to
 * _parsedeviceline.
 */
public String  _startscan() throws Exception{
_internal_state = _state_scanning;
_tcp_write("scan --sustained");
return "";
}
/**
 * Writes a bare line break. The state is already default, so the reply goes to the helper's
 * dormant-data handler, and its prompt clears Busy.
 */
public String  _cancelscan() throws Exception{
_internal_state = _state_default;
_tcp_write(anywheresoftware.b4a.keywords.Common.CRLF);
return "";
}

/**
 * Each call runs its own resumable sub and may return before its bytes are written while it waits
 * for Busy.
 */
public void  _tcp_write(String _msg) throws Exception{
ResumableSub_TCP_Write rsub = new ResumableSub_TCP_Write(this,_msg);
rsub.resume(ba, null);
}
public static class ResumableSub_TCP_Write extends BA.ResumableSub {
public ResumableSub_TCP_Write(b4j.example.bletcp parent,String _msg) {
this.parent = parent;
this._msg = _msg;
}
b4j.example.bletcp parent;
String _msg;
byte[] _buffer = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
// wait until the shell has finished processing the previous command
this.state = 4;
if (parent._shell.Busy==parent._shell_processing) {
this.state = 3;
}
if (true) break;

case 3:
this.state = 1;
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (1));
this.state = 9;
return;
case 9:
this.state = 1;
 if (true) break;

case 4:
this.state = 5;
// Commands are sent as UTF-8 text with no terminator added.
_buffer = _msg.getBytes("UTF-8");
if (true) break;

case 5:
this.state = 8;
if (parent._socket.State!=parent._socket_state_connected) { 
this.state = 7;
}if (true) break;

case 7:
this.state = -1;
anywheresoftware.b4a.keywords.Common.LogImpl("416777229","Attempting to write to a disconnected socket: "+_msg,0);
 if (true) break;

case 8:
this.state = -1;
// Busy is set before the write so the next TCP_Write waits until a reply containing ">" clears it;
// when the socket is not connected only a log line is added and nothing is written.
parent._shell.Busy = parent._shell_processing;
parent._socket.Stream.Write(_buffer);
if (true) break;

            }
        }
    }
}

/**
 * Decodes each received chunk as UTF-8 and routes it by protocol state. For example, "AA True" is
 * buffered while connecting, then the chunk "BB True >" completes the reply.
 */
public String  _tcpsocket_newdata(byte[] _data) throws Exception{
String _returned = "";
String _complete = "";
_returned = anywheresoftware.b4a.keywords.Common.BytesToString(_data,(int) (0),_data.length,"UTF-8");
// a response is complete once the shell prompt ">" arrives; until then it is buffered
switch (BA.switchObjectToInt(_internal_state,_state_default,_state_scanning,_state_connecting,_state_connected,_state_disconnecting)) {
case 0: {
// Data arriving when no command is pending goes to the general helper.
_generalhelper._handledormantdata();
break; }
case 1: {
// Each chunk is parsed on its own with no buffering, so a device line split across chunks fails
// the three-field test.
_parsedeviceline(_returned);
break; }
case 2: {
if (_returned.contains(">")) { 
_complete = _pendingdata+_returned;
_pendingdata = "";
_all_managers_connected_event(_complete);
 }else {
_pendingdata = _pendingdata+_returned;
 };
break; }
case 3: {
if (_returned.contains(">")) { 
_complete = _pendingdata+_returned;
_pendingdata = "";
_data_once_connected_event(_complete);
 }else {
_pendingdata = _pendingdata+_returned;
 };
 break; }
case 4: {
if (_returned.contains(">")) { 
_complete = _pendingdata+_returned;
_pendingdata = "";
_data_while_disconnecting_event(_complete);
 }else {
_pendingdata = _pendingdata+_returned;
 };
 break; }
default: {
_generalhelper._handledormantdata();
 break; }
}
;
// Checked on the raw chunk in every state after routing, so a prompt frees the next queued write
// even in default and scanning states.
if (_returned.contains(">")) { 
_shell.Busy = _shell_listening;
 };
return "";
}
/**
 * Only logs; _stop's WaitFor resumes on the same event.
 */
public String  _tcpsocket_terminated() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("416973825","TCP Socket Terminated",0);
return "";
}
}
