package GoMenu;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GoMenuTest
{
   @Test
   public void externalLinkPickedInTheWizardIsPublished() throws Throwable
   {
      Host host = new Host();
      host.drop( w -> {
         Host.addExternal( w, "http://", "www.example.com", "Example" );
         w.gOKButton.doClick();
      } );
      String html = host.publish();
      assertTrue( html, html.contains( "<OPTION VALUE=\"http://www.example.com\">Example<" ) );
      assertTrue( html, html.contains( "<INPUT TYPE=\"BUTTON\" VALUE=\"Go\"" ) );
   }
}
