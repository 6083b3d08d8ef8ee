/*
 * Callback through which a screen receives the command chosen on a displayable.
 */
package unnamed;

import javax.microedition.lcdui.Displayable;

public interface CommandListener 
{

    void commandAction(Command command, Displayable display);

}
