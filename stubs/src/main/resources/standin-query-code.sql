-- STAND-IN data: the codes that the stand-in for the external code-query interface answers, and their drugs.
-- Created at start where absent; the user loads its rows.
CREATE TABLE IF NOT EXISTS STANDIN_QUERY_CODE (
    CODE VARCHAR(64) PRIMARY KEY,
    DRUG_NAME VARCHAR(200) NOT NULL
);
