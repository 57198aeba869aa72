package b4j.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

public class general extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public static HashMap<String, Method> htSubs;
 private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new anywheresoftware.b4j.objects.FxBA("b4j.example", "b4j.example.general", this);
 if (htSubs == null) {
	 ba.loadHtSubs(this.getClass());
	 htSubs = ba.htSubs;
 }
ba.htSubs = htSubs;
 }
if (BA.isShellModeRuntimeCheck(ba))
	   this.getClass().getMethod("_class_globals", b4j.example.general.class).invoke(this, new Object[] {null});
else
	ba.raiseEvent2(null, true, "class_globals", false);
}

public anywheresoftware.b4a.keywords.Common __c = null;
public int _ps_eq_filter_no = 0;
public int _ps_eq_filter_plus = 0;
public int _ps_eq_filter_minus = 0;
public String[] _ps_eq_filter_strings;
public int _ps_eq_num_equations = 0;
public String  _class_globals() throws Exception{
// Process-signal equation filters: indices into _ps_eq_filter_strings, cycled by the filter chevrons.
_ps_eq_filter_no = (int) (0);
_ps_eq_filter_plus = (int) (1);
_ps_eq_filter_minus = (int) (2);
_ps_eq_filter_strings = new String[]{"No Filter",">= 0.0","<= 0.0"};
// Equations per input-range bank (the banks hold 64 entries).
_ps_eq_num_equations = (int) (64);
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * The platform check that picks the helper's file name: true on Windows (blemanager.exe), false
 * elsewhere (./blemanager).
 */
public boolean  isWindows() throws Exception{
if (true) return System.getProperty("os.name").toLowerCase().startsWith("windows");
return false;
}
/**
 * TCP data that arrives while no scan, connect or connection is in progress has nobody to go to; it
 * is logged and dropped.
 */
public String  _handledormantdata() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("4100001","Data received while not scanning or connected: ignored",0);
return "";
}
/**
 * Hex digits of a memory address without a prefix, upper case: 4096 gives "1000".
 */
public String  memoryAddressHex(int _address) throws Exception{
if (true) return Integer.toHexString(_address).toUpperCase();
return "";
}
/**
 * The form that _parsesettingvalue accepts for RP and MS: 8192 gives "0x2000".
 */
public String  _hex_byte_formatter(int _value) throws Exception{
if (true) return "0x"+memoryAddressHex(_value);
return "";
}
/**
 * The one font factory of the program: the default family at the given size, bold when asked.
 */
public B4XViewWrapper.B4XFont  _createfont(float _size,boolean _bold) throws Exception{
javafx.scene.text.Font _f = javafx.scene.text.Font.font(javafx.scene.text.Font.getDefault().getFamily(),_bold ? javafx.scene.text.FontWeight.BOLD : javafx.scene.text.FontWeight.NORMAL,_size);
if (true) return (B4XViewWrapper.B4XFont) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XFont(),_f);
return null;
}
/**
 * Called when a command or realtime pass is abandoned; nothing is kept here, so the reset is
 * logged for the trace.
 */
public String  _resetstate() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("4100002","Command state reset",0);
return "";
}
/**
 * Called after a dialog closed with the positive button; the dialog removes its own overlay, so
 * nothing is left to remove.
 */
public String  _dismissoverlay() throws Exception{
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
