package b4j.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

import org.json.JSONArray;
import org.json.JSONObject;

public class prefs extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	public anywheresoftware.b4a.keywords.Common __c = null;
	public String _pref_units = "";
	public String _pref_theme_name = "";
	public String _pref_ps_equations = "";
	public JSONObject _json = null;
private void innerInitialize(BA ba) throws Exception {
    if (this.ba == null) {
        this.ba = new FxBA("b4j.example", "b4j.example.prefs", this);
        if (htSubs == null) {
            this.ba.loadHtSubs(this.getClass());
            htSubs = this.ba.htSubs;
        }
        this.ba.htSubs = htSubs;
    }
    if (BA.isShellModeRuntimeCheck(this.ba))
        this.getClass().getMethod("_class_globals", prefs.class).invoke(this, new Object[] {null});
    else
        this.ba.raiseEvent2(null, true, "class_globals", false);
}
	public static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
public String  _class_globals() throws Exception{
// Keys of config.json. Units: map "channel type" -> unit code. PS equations: list of 8-item lists.
_pref_units = "units";
_pref_theme_name = "theme_name";
_pref_ps_equations = "ps_equations";
_json = new JSONObject();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA ba) throws Exception{
innerInitialize(ba);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
// Replaces all preferences with the contents of config.json.
public String  loadText(String _text) throws Exception{
_json = new JSONObject(_text);
return "";
}
// All preferences as the JSON text written to config.json.
public String  getSettingsJson() throws Exception{
return _json.toString(2);
}
public boolean  _haspref(String _key) throws Exception{
return _json.has(_key);
}
// Stores any value: maps and lists become JSON objects and arrays.
public String  _setpref(String _key,Object _value) throws Exception{
_json.put(_key,JSONObject.wrap(_value));
return "";
}
public String  putString(String _key,String _value) throws Exception{
_json.put(_key,_value);
return "";
}
public String  _writelist(String _key,java.util.List _value) throws Exception{
_json.put(_key,new JSONArray(_value));
return "";
}
// A fresh, changeable copy of a stored map, or null when the key is missing.
public java.util.Map  _getprefmap(String _key) throws Exception{
JSONObject _o = _json.optJSONObject(_key);
return _o==null ? null : (java.util.Map) _plain(_o);
}
// A copy of a stored list (inner lists are java.util.List too), or null when the key is missing.
public java.util.List  _readlist(String _key) throws Exception{
JSONArray _a = _json.optJSONArray(_key);
return _a==null ? null : (java.util.List) _plain(_a);
}
// A stored string, or null when the key is missing. The page's _getthemename reads the theme name with it.
public String  _getstring(String _key) throws Exception{
return _json.has(_key) ? String.valueOf(_json.get(_key)) : null;
}
// JSON values as plain Java maps, lists, Strings and Integer/Long/Double numbers.
private Object  _plain(Object _v) throws Exception{
if (_v instanceof JSONObject) {
java.util.Map<String,Object> _m = new java.util.LinkedHashMap<String,Object>();
for (String _k : ((JSONObject) _v).keySet()) {
_m.put(_k,_plain(((JSONObject) _v).get(_k)));
 }
return _m;
 };
if (_v instanceof JSONArray) {
java.util.List<Object> _l = new java.util.ArrayList<Object>();
for (Object _e : (JSONArray) _v) {
_l.add(_plain(_e));
 }
return _l;
 };
if (_v==JSONObject.NULL) {
return null;
 };
if (_v instanceof java.math.BigDecimal || _v instanceof Float) {
return ((Number) _v).doubleValue();
 };
if (_v instanceof java.math.BigInteger) {
return ((Number) _v).longValue();
 };
return _v;
}
}
