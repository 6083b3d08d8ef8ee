package unnamed;

import javax.microedition.lcdui.Displayable;

public interface CommandListener 
{

    public abstract void commandAction(Command command, Displayable display);

}
