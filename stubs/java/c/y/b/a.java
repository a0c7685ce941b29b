// Stand-in for the Xinstall SDK (obfuscated c.y), not served: no install attribution service is reachable here.
package c.y.b;

/** Wake-up adapter base (XWakeUpAdapter): apps extend it to be told about wake-up data. */
public abstract class a {
}
