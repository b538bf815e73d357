/*
 * Builds a table of event definitions from a line-based text source, keyed by the text before each
 * line's first colon. It reads the caller's stream when one is given and the kfmt.dat asset
 * otherwise, and closes both afterwards.
 */
package com.cm.base.infoc.base;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import com.cm.base.infoc.report.ReportEvent;
import unnamed.ArrayMap;
import unnamed.Logger2;

public final class KfmtTableLoader
{
    /**
     * Null after a read failure, even if some lines were already parsed; otherwise it holds one
     * ReportEvent per accepted line.
     */
    ArrayMap<String, ReportEvent> table;

    public KfmtTableLoader(Context context, InputStream stream)
    {
        BufferedReader reader = null;

        try
        {
            // A null stream means the caller wants the bundled asset.
            if (stream == null)
            {
                stream = context.getAssets().open("kfmt.dat");
            }

            reader = new BufferedReader(new InputStreamReader(stream));
            parseTable(reader);
        }
        catch (IOException e)
        {
            // a missing or unreadable table leaves nothing to report with
            table = null;
        }
        finally
        {
            try
            {
                if (reader != null)
                {
                    reader.close();
                }

                if (stream != null)
                {
                    stream.close();
                }
            }
            catch (IOException e)
            {
                Logger2.logException(e);
            }
        }
    }

    private void parseTable(BufferedReader reader) throws IOException
    {
        table = new ArrayMap<>();

        while (true) {
            String line = reader.readLine();

            if (line == null) {
                break;
            }

            // A line such as "login:..." becomes event "login", and its definition is the whole
            // line; blank lines and lines without a colon are skipped with a warning.
            if (!TextUtils.isEmpty(line) && line.contains(":")) {
                String name = line.substring(0, line.indexOf(":"));
                ReportEvent event = new ReportEvent();
                event.name = name;
                event.definition = line;
                table.put(name, event);
            } else {
                Logger2.logWarn("kfmt.dat 文件可能被篡改，请检查");
            }
        }
    }
}
