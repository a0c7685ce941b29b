/*
 * Content-provider OAID source bound to a fixed authority and path.
 */
package app.device.identifier;

public class VivoIdSource extends ContentProviderIdSource {

    public VivoIdSource() {
        super("com.vivo.vms.IdProvider", "IdentifierId/OAID");
    }
}
