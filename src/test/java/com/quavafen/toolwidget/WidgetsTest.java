package com.quavafen.toolwidget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.quavafen.toolwidget.activity.NewSearchActivity;
import com.quavafen.toolwidget.widgets.NewsAppWidget;
import com.zensaza.toolwidgets.widgets.StepWidgets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import testing.Answers;
import testing.Await;
import testing.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    static final String NEWS = "[{\"hotTitle\":\"Rain tomorrow\",\"hotImage\":\"http://127.0.0.1:18080/a.png\",\"hotCount\":1200.0},"
            + "{\"hotTitle\":\"Marathon record\",\"hotImage\":\"http://127.0.0.1:18080/b.png\",\"hotCount\":800.0}]";

    private static ShadowAppWidgetManager widgets() {
        return shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
    }

    private static String text(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }

    @Test
    public void newsWidgetShowsTheServersHotNewsAndAClickOpensTheSearchPage() throws Exception {
        try (LocalServer server = new LocalServer()) {
            server.server.setDispatcher(new Answers(NEWS));
            int id = widgets().createWidget(NewsAppWidget.class, R.layout.news_app_widget);
            View widget = widgets().getViewFor(id);

            Await.until(() -> widget.findViewById(R.id.widget_root_view).getVisibility() == View.VISIBLE);
            assertEquals("Rain tomorrow", text(widget, R.id.tv_news_title1));
            assertEquals("1200", text(widget, R.id.tv_news_content1));
            assertEquals("Marathon record", text(widget, R.id.tv_news_title2));

            widget.findViewById(R.id.rl_content1).performClick();
            Await.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(NewSearchActivity.class.getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void stepWidgetShowsTodaysStepsAndTheCityAndWeatherTheServerGives() throws Exception {
        try (LocalServer server = new LocalServer()) {
            // one answer for both of the widget's requests: the city under its (hidden, empty) key, and the weather
            server.server.setDispatcher(new Answers("{\"\":\"Hangzhou\",\"realTimeWeather\":{\"temperature\":21,\"skycon\":\"CLEAR_DAY\"}}"));
            int id = widgets().createWidget(StepWidgets.class, com.zensaza.toolwidgets.R.layout.layout_widget_step);
            View widget = widgets().getViewFor(id);

            assertEquals("0步", text(widget, com.zensaza.toolwidgets.R.id.tv_step_count));
            Await.until(() -> text(widget, com.zensaza.toolwidgets.R.id.tv_city).equals("Hangzhou"));
            assertEquals("21°", text(widget, com.zensaza.toolwidgets.R.id.tv_temperature));
        }
    }
}
