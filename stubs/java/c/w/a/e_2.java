// Stand-in for LoopView's OnItemSelectedListener (com.weigan.loopview, obfuscated c.w.a.e_2, not
// served): a(index) is onItemSelected, called when the wheel comes to rest on an item.
package c.w.a;

public interface e_2 {

    void a(int index);
}
